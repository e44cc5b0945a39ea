import java.util.Hashtable;

final class HomeLinkListener implements ActionHandler {
  private final   Dpictures midlet;

  HomeLinkListener(PictureScreen screen, Dpictures midlet) {
      this.midlet = midlet;
  }

  /**
   * Sets page to home, then creates the launcher with a mid placement.
   */
  public final void commandAction(UiEvent c) {
    midlet.page = "home";
    Hashtable tree = new Hashtable();
    tree.put("zoneId", "YOUR_ZONE_ID");
    tree.put("showAt", "mid");
    new AdLauncher(midlet, tree);
  }
}
