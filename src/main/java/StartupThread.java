/**
 * Thread that loads content through a ContentLoader. It sets mode 1 for a full load or 2 for a
 * cache-only load, then calls load with the same flag. On any exception it prints the trace, sets
 * status 1 and calls Utils.cleanUp.
 */
final class StartupThread extends Thread {
  private final boolean cacheOnly;
  private final ContentLoader         loader;

  StartupThread(ContentLoader loader, boolean cacheOnly) {
    this.loader = loader;

    this.cacheOnly = cacheOnly;
  }

  public final void run() {
    try {
      if (!this.cacheOnly) {
        ContentLoader.setMode(this.loader, 1);
      } else {
        ContentLoader.setMode(this.loader, 2);
      }

      ContentLoader.load(this.loader, this.cacheOnly);
    } catch (Exception e) {
      e.printStackTrace();
      ContentLoader.setStatus(this.loader, 1);

      Utils.cleanUp();

      return;
    }
  }
}
