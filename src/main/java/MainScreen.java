import java.util.Hashtable;

/**
 * First picture screen: picture1 fills the center and a tap hands over to PicTwoListener.
 */
public final class MainScreen extends UiScreen implements ActionHandler {
  private ImageButton pictureItem;
  private ImageButton websiteItem;
  private AdBanner banner;
  private MenuCommand exitButton;
  private MenuCommand helpButton;
  private  Dpictures midlet;

  MainScreen(Dpictures midlet) {
      this.midlet = midlet;

      RegionLayout gridManager = new RegionLayout();

      setLayout(gridManager);
      setScrollable(false);

      websiteItem = new ImageButton("website");

      websiteItem.setPreferredWidth(getWidth());
      websiteItem.setPreferredHeight(getHeight() / 15);
      websiteItem.setAlignment(4);
      // The icon is a seventeenth of the height, slightly shorter than the button's fifteenth.
      websiteItem.setIcon(ImageLoader.load("/Dpictures/res/website.jpg", true).scaledTo(getWidth(), getHeight() / 17));

      websiteItem.addActionHandler(new WebsiteLinkListener(this, midlet));

      pictureItem = new ImageButton();
      ((UiComponent) pictureItem).getStyle().setBorder(Borders.createRounded(0x09, 0x09, 0xffffff));

      // Dividing by 1.2 gives about 83% of the height; on a 320 px screen that is 266 px.
      pictureItem.setIcon(ImageLoader.load(midlet.picture1, true).scaledTo(getWidth(), (int) (getHeight() / 1.2)));
      ((UiComponent) pictureItem).getStyle().setPadding(0);

      pictureItem.setPreferredWidth(getWidth());
      pictureItem.setPreferredHeight((int) (getHeight() / 1.2));

      pictureItem.addActionHandler(new PicTwoListener(this, midlet));

      CaptionLabel caption = new CaptionLabel("Click Picture To See The Next Picture...");
      caption.startScrolling();

      banner = new AdBanner(midlet);
      banner.activate();

      banner.setPreferredWidth(getWidth());

      banner.setPreferredHeight(getHeight() / 13);
      ((UiComponent) banner).getStyle().setPadding(0);

      exitButton = new MenuCommand("Exit");
      helpButton = new MenuCommand("Help");
      
      addComponent((Object) "Center", (UiComponent) pictureItem);
      addComponent((Object) "South", (UiComponent) caption);

      addCommand(exitButton);

      addCommand(helpButton);

      setCommandHandler(this);
  }

  public final void commandAction(UiEvent command) {

    // Commands are matched by identity against the two menu commands; any other source is ignored.
    if (command.getSource() == helpButton) {
      // Page is set before the ad launcher is created; the exit branch leaves page unchanged.
      midlet.page = "help";
      // ADD ads        
      Hashtable tree = new Hashtable();
      tree.put("zoneId", "YOUR_ZONE_ID");
      tree.put("showAt", "mid");
      new AdLauncher(midlet, tree);
    } else if (command.getSource() == exitButton) {
    // ADD ads        
    Hashtable tree = new Hashtable();
    tree.put("zoneId", "YOUR_ZONE_ID");
    // The end placement adds its options, all stored as strings.
    tree.put("showAt", "end");
    tree.put("viewMandatory","false");
    tree.put("timeout","60");
    tree.put("proceedTime","5");
    new AdLauncher(midlet, tree);
    }
  }
}
