/**
 * Worker thread that runs fetch requests for a RequestManager. postRequest stores a request code
 * and a delay, then wakes the thread. For code 1, run fetches and passes a Response to the
 * listener's onResponse; for code 2, it fetches and then calls onComplete. After each pass, run
 * waits: with a non-negative delay it repeats the same request after that many milliseconds. Both
 * methods lock this thread object, so a post blocks until run is waiting.
 */
final class CommandThread extends Thread {
  private int request;

  private long                delay;

  private final RequestManager owner;

  private CommandThread(RequestManager owner, byte aux) {
    this.owner = owner;

    this.request = 0;
    // Starting negative means run first sees request 0, skips the switch and waits until a request
    // is posted.
    this.delay = -1;
  }

  public final synchronized void run() {
    RequestManager.getListener(this.owner);

    while (RequestManager.isRunning(this.owner)) {
      switch (this.request) {
        case 1:
          Response response = null;

          try {
            // If an IllegalArgumentException is thrown, response stays null and the listener still
            // receives null.
            response = new Response(Utils.fetch(RequestManager.getEndpoint()));
          } catch (IllegalArgumentException iae) {
          }

          if (RequestManager.getListener(this.owner) != null) {
            RequestManager.getListener(this.owner).onResponse(response);
          }
          break;

        case 2:
          Utils.fetch(RequestManager.getEndpoint());

          if (RequestManager.getListener(this.owner) != null) {
            RequestManager.getListener(this.owner).onComplete();
          }
          break;

        default:
          break;
      }

      try {
        // A negative delay means wait until the next request is posted.
        if (this.delay < 0L) {
          this.request = 0;
          wait();
        } else {
          wait(this.delay);
        }
      } catch (InterruptedException ie) {
      }
    }
  }

  public final synchronized void postRequest(int request, long delay) {

    // With no endpoint the request is dropped and the worker is not woken.
    if (RequestManager.getEndpoint() == null) {
      return;
    }

    this.request = request;

    this.delay = delay;
    notify();
  } // end of postRequest()

  CommandThread(RequestManager owner) {
    this(owner, (byte) 0);
  }
}
