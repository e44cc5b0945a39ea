import java.util.Hashtable;

/**
 * Handles a tap on the first picture.
 */
final class PicTwoListener implements ActionHandler {
  private final   Dpictures midlet;

  PicTwoListener(MainScreen screen, Dpictures midlet) {
      this.midlet = midlet;
  }

  public final void commandAction(UiEvent c) {
    // Page is set to pic2 before the ad launcher is created.
    midlet.page = "pic2";
    // ADD ads
    Hashtable tree = new Hashtable();
    tree.put("zoneId", "YOUR_ZONE_ID");
    tree.put("showAt", "mid");
    new AdLauncher(midlet, tree);
  }
}
