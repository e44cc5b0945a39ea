/**
 * Runs requests to the endpoint on its CommandThread and reports them to its listener.
 */
public final class RequestManager
{
    /** Fires onResponse and onComplete to its PendingActions on the UI thread */
    private final StateStore listener = new StateStore();
    /** Callers post with thread.postRequest(request, delay) */
    final CommandThread thread;


    public RequestManager()
    {
        thread = new CommandThread(this);
        thread.start();
    }

    static StateStore getListener(RequestManager manager)
    {
        return manager.listener;
    }

    /** Nothing stops the thread, so it runs as long as the app */
    static boolean isRunning(RequestManager manager)
    {
        return true;
    }

    /** The server to fetch from, the "endpoint" setting; none drops requests */
    static String getEndpoint()
    {
        return System.getProperty("endpoint");
    }
}
