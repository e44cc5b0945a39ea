/**
 * onViewEvent carries a ViewEvent, while onReset carries no data.
 */
public interface ViewListener
{

    /** Nhận một ViewEvent */
    public abstract void onViewEvent(ViewEvent viewevent);

    /** Được gọi không kèm dữ liệu */
    public abstract void onReset();
}
