/*
 * Builds the first picture screen: a website link strip at the top, the first picture in the
 * centre and a scrolling caption at the bottom, with Exit and Help commands. Tapping the picture
 * is handled by PicTwoListener and tapping the strip by WebsiteLinkListener. Help and Exit are
 * handled here, and both construct an AdScreen.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public final class MainScreen extends Screen implements ActionListener {
  private ItemContainer pictureItem;
  private ItemContainer websiteItem;
  private PictureItem banner;
  private MenuItem exitButton;
  private MenuItem helpButton;
  private  Dpictures midlet;

  MainScreen(Dpictures midlet) {
      this.midlet = midlet;

      setLayout(new ScreenLayout());
      setScrollable(false);

      websiteItem = new ItemContainer("website");

      websiteItem.setPreferredWidth(getWidth());
      // Heights are fractions of the screen. The strip gets a fifteenth and its icon a
      // seventeenth, so the icon fits inside the strip; e.g. a 320-pixel screen gives 21 and 18.
      websiteItem.setPreferredHeight(getHeight() / 15);
      websiteItem.setAlignment(Graphics.LEFT);
      websiteItem.setIcon(ImageLoader.getImage("/Dpictures/res/website.jpg", true).scaled(getWidth(), getHeight() / 17));

      websiteItem.addActionListener(new WebsiteLinkListener(this, midlet));

      pictureItem = new ItemContainer();
      pictureItem.getStyle().setBorder(ColorUtil.create(0x09, 0x09, 0xffffff));

      // The picture gets height divided by 1.2, truncated to an int; e.g. 320 / 1.2 = 266.66 gives
      // 266, for both the icon and the preferred height.
      pictureItem.setIcon(ImageLoader.getImage(midlet.picture1, true).scaled(getWidth(), (int) (getHeight() / 1.2)));
      pictureItem.getStyle().setPadding(0);

      pictureItem.setPreferredWidth(getWidth());
      pictureItem.setPreferredHeight((int) (getHeight() / 1.2));

      pictureItem.addActionListener(new PicTwoListener(this, midlet));

      TextItem caption = new TextItem("Click Picture To See The Next Picture...");
      caption.startScrolling();

      banner = new PictureItem(midlet);
      banner.prepare();

      banner.setPreferredWidth(getWidth());

      banner.setPreferredHeight(getHeight() / 13);
      banner.getStyle().setPadding(0);

      exitButton = new MenuItem("Exit");
      helpButton = new MenuItem("Help");
      
      addComponent("Center", pictureItem);
      addComponent("South", caption);
      addComponent("North", websiteItem);

      addCommand(exitButton);

      addCommand(helpButton);

      setCommandListener(this);
  }

  public final void actionPerformed(ActionEvent event) {

    // Sources are compared by identity with the two MenuItems made in the constructor; any other
    // source does nothing.
    if (event.getSource() == helpButton) {
      midlet.nextPage = "help";
      Hashtable options = new Hashtable();
      options.put("zoneId", "YOUR_ZONE_ID");
      options.put("showAt", "mid");
      new AdScreen(midlet, options);
    } else if (event.getSource() == exitButton) {
    // Exit leaves nextPage unchanged and uses end-position options, with all values given as
    // strings, unlike Help's mid-position table.
    Hashtable options = new Hashtable();
    options.put("zoneId", "YOUR_ZONE_ID");
    options.put("showAt", "end");
    options.put("viewMandatory","false");
    options.put("timeout","60");
    options.put("proceedTime","5");
    new AdScreen(midlet, options);
    }
  }
}
