/*
 * Builds the third picture screen: a banner at the top, the midlet's third picture in the centre
 * and a scrolling caption at the bottom. Tapping the picture goes to SetPictureFourHandler. Exit
 * and Help each construct an AdScreen, and only Help records a next page.
 */
import java.util.Hashtable;

public final class ThumbnailScreen extends Screen implements ActionListener {
  private ItemContainer          pictureItem;
  private final PictureItem   banner;
  private final MenuItem exitButton;
  private final MenuItem helpButton;
  private  Dpictures midlet;

  public ThumbnailScreen(Dpictures midlet) {
    this.midlet = midlet;

    setLayout(new ScreenLayout());
    setScrollable(false);

    pictureItem = new ItemContainer();
    pictureItem.getStyle().setBorder(ColorUtil.create(0x09, 0x09, 0xffffff));

    // The icon and the container both take the full screen width and height.
    pictureItem.setIcon(ImageLoader.getImage(midlet.picture3, true).scaled(getWidth(), getHeight()));
    pictureItem.getStyle().setPadding(0);

    pictureItem.setPreferredWidth(getWidth());
    pictureItem.setPreferredHeight(getHeight());

    pictureItem.addActionListener(new SetPictureFourHandler(this, midlet));

    TextItem caption = new TextItem("Click Picture To See The Next Picture...");
    caption.startScrolling();

    banner = new PictureItem(midlet);
    banner.prepare();

    banner.setPreferredWidth(getWidth());

    // The banner is a thirteenth of the screen height; e.g. 320 pixels gives 24.
    banner.setPreferredHeight(getHeight() / 13);
    banner.getStyle().setPadding(0);

    exitButton = new MenuItem("Exit");
    helpButton = new MenuItem("Help");
    
    addComponent("North", banner);

    addComponent("Center", pictureItem);
    addComponent("South", caption);

    addCommand(exitButton);

    addCommand(helpButton);

    setCommandListener(this);
  }

  public final void actionPerformed(ActionEvent event) {

    // Sources are compared by identity with this screen's MenuItems; any other event is ignored.
    if (event.getSource() == exitButton) {

      // The exit options are all strings: end position, a view that is not mandatory, a 60 timeout
      // and a 5 proceed time.
      Hashtable options = new Hashtable();
      options.put("zoneId", "YOUR_ZONE_ID");
      options.put("showAt", "end");
      options.put("viewMandatory","false");
      options.put("timeout","60");
      options.put("proceedTime","5");
      new AdScreen(midlet, options);
    } else if (event.getSource() == helpButton) {
      midlet.nextPage = "help";
      Hashtable options = new Hashtable();
      options.put("zoneId", "YOUR_ZONE_ID");
      options.put("showAt", "mid");
      new AdScreen(midlet, options);
    }
  }
}
