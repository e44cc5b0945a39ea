/**
 * Opens a fixed web address through the midlet's platformRequest. Any exception is swallowed, so a
 * failed request has no visible effect.
 */
final class WebsiteLinkListener implements ActionListener {

  private final   Dpictures midlet;

  WebsiteLinkListener(MainScreen screen, Dpictures midlet) {
      this.midlet = midlet;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
        if (midlet.platformRequest("http://apps.example")) {

        System.out.println();
      }
    } catch (Exception e) {
    }
  }
}
