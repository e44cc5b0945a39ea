/**
 * Delivers a StateStore's pending listener array and event value, and run refuses to work off the
 * EDT. A store that is not blocking has its pending values captured at construction; a blocking
 * store is read only when run executes. The fire method is chosen by the array's runtime type;
 * ScrollTarget and RefreshTarget arrays take x and y from an int[2] value. Only the PendingAction
 * branch, which unpacks a type string and a Response, clears the store's pending event and
 * listeners afterwards. Null or unknown arrays do nothing.
 */
final class StateRestorer
    implements Runnable
{
	/** Bộ phát sự kiện chứa các listener đang chờ */
    private final StateStore store;
    /** Các listener đang chờ được gọi */
    private Object[] listeners;
    /** Dữ liệu của sự kiện đang chờ */
    private Object value;


    public StateRestorer(StateStore store)
    {
        this.store = store;
        if(!StateStore.isBlocking(store))
        {
        	listeners = StateStore.getPending(store);
            value = StateStore.getPendingEvent(store);
        }
    }

    /** Gọi các listener đang chờ, chỉ được chạy trên luồng EDT */
    public final void run()
    {
        if(!AppManager.getInstance().isEdt())
        {
            throw new IllegalStateException("This method should not be invoked by external code!");
        }
        if(StateStore.isBlocking(store))
        {
        	listeners = StateStore.getPending(store);
        	value = StateStore.getPendingEvent(store);
        }
        if((listeners instanceof ActionListener[]))
        {
            StateStore.fireAction(store, (ActionListener[])listeners, (ActionEvent)value);
            return;
        }
        if((listeners instanceof Selectable[]))
        {
            StateStore.fireSelection(store, (Selectable[])listeners, (Component)value);
            return;
        }
        if((listeners instanceof ScrollTarget[]))
        {
            StateStore.fireScroll(store, (ScrollTarget[])listeners, ((int[])value)[0], ((int[])value)[1]);
            return;
        }
        if((listeners instanceof RefreshTarget[]))
        {
            StateStore.fireRefresh(store, (RefreshTarget[])listeners, ((int[])value)[0], ((int[])value)[1]);
            return;
        }
        if((listeners instanceof PendingAction[]))
        {
            Object pair[] = (Object[])value;
            StateStore.firePending(store, (PendingAction[])listeners, (String)pair[0], (Response)pair[1]);
            StateStore.setPendingEvent(store, null);
            StateStore.setPending(store, null);
            return;
        }
    }

}
