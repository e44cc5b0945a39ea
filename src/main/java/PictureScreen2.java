import java.util.Hashtable;

/**
 * Second picture screen: picture2 is scaled to the full screen and a tap hands over to
 * SetPictureThreeHandler.
 */
public final class PictureScreen2 extends UiScreen implements ActionHandler {
  private ImageButton          pictureItem;
  private final AdBanner   banner;

  private final MenuCommand exitButton;
  private final MenuCommand helpButton;
  private  Dpictures midlet;

  public PictureScreen2(Dpictures midlet) {
      this.midlet = midlet;

      RegionLayout gridManager = new RegionLayout();

      setLayout(gridManager);
      setScrollable(false);

      pictureItem = new ImageButton();
      ((UiComponent) pictureItem).getStyle().setBorder(Borders.createRounded(0x09, 0x09, 0xffffff));

      pictureItem.setIcon(ImageLoader.load(midlet.picture2, true).scaledTo(getWidth(), getHeight()));

      ((UiComponent) pictureItem).getStyle().setPadding(0);

      pictureItem.setPreferredWidth(getWidth());
      pictureItem.setPreferredHeight(getHeight());

      pictureItem.addActionHandler(new SetPictureThreeHandler(this, midlet));

      CaptionLabel caption
          = new CaptionLabel("Click Picture To See The Next Picture...");
      caption.startScrolling();

      banner = new AdBanner(midlet);
      banner.activate();

      banner.setPreferredWidth(getWidth());
      // A thirteenth of the height, e.g. 24 px on a 320 px screen.
      banner.setPreferredHeight(getHeight() / 13);
      ((UiComponent)banner).getStyle().setPadding(0);

      exitButton = new MenuCommand("Exit");
      helpButton = new MenuCommand("Help");
      // Banner at the top, picture in the center, scrolling caption at the bottom.
      addComponent((Object) "North", (UiComponent) banner);
      addComponent((Object) "Center", (UiComponent) pictureItem);
      addComponent((Object) "South", (UiComponent) caption);

      addCommand(exitButton);

      addCommand(helpButton);

      setCommandHandler(this);
  }

  public final void commandAction(UiEvent command) {
    // Exit starts the end-placement ad with its options as strings and leaves page unchanged.
    if (command.getSource() == exitButton) {
      Hashtable tree = new Hashtable();
      tree.put("zoneId", "YOUR_ZONE_ID");
      tree.put("showAt", "end");
      tree.put("viewMandatory","false");
      tree.put("timeout","60");
      tree.put("proceedTime","5");
      new AdLauncher(midlet, tree);
    } else if (command.getSource() == helpButton) {
      // Page is set before the launcher is created.
      midlet.page = "help";
      // ADD ads        
      Hashtable tree = new Hashtable();
      tree.put("zoneId", "YOUR_ZONE_ID");
      tree.put("showAt", "mid");
      new AdLauncher(midlet, tree);
    }
  }
}
