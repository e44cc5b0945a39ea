/*
 * Keeps listeners without duplicates and, for each kind of event, copies them into an array of
 * that listener type and hands the array and the event to post. post saves both in the pending
 * fields and runs a StateRestorer on this store: directly on the UI thread, otherwise queued on
 * AppManager, waiting for it when the store was made blocking. The static accessors expose the
 * pending pair and the blocking flag, and the fire helpers call each listener in order; fireAction
 * alone stops once the event is consumed.
 */
import java.util.Vector;

/**
 * Keeps listeners of one kind and fires their events on the UI thread through StateRestorer.
 */
public final class StateStore
{
    private final Vector listeners = new Vector();
    /** A blocking store waits until its listeners have run */
    private final boolean blocking;
    private Object[] pending;
    private Object pendingEvent;


    public StateStore()
    {
        this(false);
    }

    public StateStore(boolean blocking)
    {
        this.blocking = blocking;
    }

    public final void addListener(Object listener)
    {
        if(!listeners.contains(listener))
        {
            listeners.addElement(listener);
        }
    }

    public final void removeListener(Object listener)
    {
        listeners.removeElement(listener);
    }

    public final void fireActionEvent(ActionEvent event)
    {
        // copyInto throws ArrayStoreException when a listener is not of the event's type, so one
        // store must hold listeners of one kind only.
        ActionListener[] array = new ActionListener[listeners.size()];
        listeners.copyInto(array);
        post(array, event);
    }

    public final void fireSelectionEvent(Component component)
    {
        Selectable[] array = new Selectable[listeners.size()];
        listeners.copyInto(array);
        post(array, component);
    }

    public final void fireScrollEvent(int x, int y)
    {
        ScrollTarget[] array = new ScrollTarget[listeners.size()];
        listeners.copyInto(array);
        // Scroll and refresh events travel as a two-element int array, x then y.
        post(array, new int[] {x, y});
    }

    public final void fireRefreshEvent(int x, int y)
    {
        RefreshTarget[] array = new RefreshTarget[listeners.size()];
        listeners.copyInto(array);
        post(array, new int[] {x, y});
    }

    public final void firePendingEvent(String type, Response response)
    {
        PendingAction[] array = new PendingAction[listeners.size()];
        listeners.copyInto(array);
        // Pending events carry the type string and the response, which is null for "complete".
        post(array, new Object[] {type, response});
    }

    /** Called by RequestManager's thread with a response */
    public final void onResponse(Response response)
    {
        firePendingEvent("response", response);
    }

    /** Called by RequestManager's thread when a request is done */
    public final void onComplete()
    {
        firePendingEvent("complete", null);
    }

    /** On the UI thread the listeners run at once, elsewhere they are queued */
    private synchronized void post(Object[] array, Object event)
    {
        // With no listeners nothing runs and the pending fields keep their previous values.
        if(array.length == 0)
        {
            return;
        }
        // Set before the restorer is built, so the restorer handed this store finds this event and
        // these listeners.
        pending = array;
        pendingEvent = event;
        StateRestorer restorer = new StateRestorer(this);
        AppManager manager = AppManager.getInstance();
        if(manager.isEdt())
        {
            restorer.run();
        }
        else if(blocking)
        {
            manager.callSeriallyAndWait(restorer);
        }
        else
        {
            manager.callSerially(restorer);
        }
    }

    static boolean isBlocking(StateStore store)
    {
        return store.blocking;
    }

    static Object[] getPending(StateStore store)
    {
        return store.pending;
    }

    static void setPending(StateStore store, Object[] pending)
    {
        store.pending = pending;
    }

    static Object getPendingEvent(StateStore store)
    {
        return store.pendingEvent;
    }

    static void setPendingEvent(StateStore store, Object event)
    {
        store.pendingEvent = event;
    }

    /** Stops at the listener that consumes the event */
    static void fireAction(StateStore store, ActionListener[] array, ActionEvent event)
    {
        // isConsumed is checked before each call, so a listener that consumes the event keeps the
        // later ones from seeing it.
        for(int i = 0; i < array.length && !event.isConsumed(); i++)
        {
            array[i].actionPerformed(event);
        }
    }

    static void fireSelection(StateStore store, Selectable[] array, Component component)
    {
        for(int i = 0; i < array.length; i++)
        {
            array[i].selected(component);
        }
    }

    static void fireScroll(StateStore store, ScrollTarget[] array, int x, int y)
    {
        for(int i = 0; i < array.length; i++)
        {
            array[i].scrollTo(x, y);
        }
    }

    static void fireRefresh(StateStore store, RefreshTarget[] array, int x, int y)
    {
        for(int i = 0; i < array.length; i++)
        {
            array[i].refreshTarget(x, y);
        }
    }

    static void firePending(StateStore store, PendingAction[] array, String type, Response response)
    {
        for(int i = 0; i < array.length; i++)
        {
            array[i].accept(type, response);
        }
    }
}
