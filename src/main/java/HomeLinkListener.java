import java.util.Hashtable;

final class HomeLinkListener implements ActionListener {
  private final   Dpictures midlet;

  HomeLinkListener(PictureScreen screen, Dpictures midlet) {
      this.midlet = midlet;
  }

  /**
   * Sets page to home, then creates the launcher with a mid placement.
   */
  public final void actionPerformed(ActionEvent c) {
    midlet.nextPage = "home";
    Hashtable tree = new Hashtable();
    tree.put("zoneId", "YOUR_ZONE_ID");
    tree.put("showAt", "mid");
    new AdScreen(midlet, tree);
  }
}
