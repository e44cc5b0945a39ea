import java.util.Hashtable;

/**
 * Handles a tap on the first picture.
 */
final class PicTwoListener implements ActionListener {
  private final   Dpictures midlet;

  PicTwoListener(MainScreen screen, Dpictures midlet) {
      this.midlet = midlet;
  }

  public final void actionPerformed(ActionEvent c) {
    // Page is set to pic2 before the ad launcher is created.
    midlet.nextPage = "pic2";
    Hashtable tree = new Hashtable();
    tree.put("zoneId", "YOUR_ZONE_ID");
    tree.put("showAt", "mid");
    new AdScreen(midlet, tree);
  }
}
