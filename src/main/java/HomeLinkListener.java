/*
 * Action handler that records "home" as the midlet's next page, then constructs an AdScreen with a
 * mid-position options table for the zone.
 */
import java.util.Hashtable;

final class HomeLinkListener implements ActionListener {
  private final   Dpictures midlet;

  HomeLinkListener(PictureScreen screen, Dpictures midlet) {
      this.midlet = midlet;
  }

  public final void actionPerformed(ActionEvent event) {
    midlet.nextPage = "home";
    Hashtable options = new Hashtable();
    options.put("zoneId", "YOUR_ZONE_ID");
    options.put("showAt", "mid");
    new AdScreen(midlet, options);
  }
}
