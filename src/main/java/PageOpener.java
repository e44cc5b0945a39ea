/**
 * Runnable so that opening a page can be queued with callSerially instead of running inside the
 * command callback.
 */
final class PageOpener implements Runnable
{
	/** Menu item cần mở */
	private final MenuItem page;


    /**
     * The canvas argument is not stored. Only the menu item is kept.
     */
    PageOpener(MainCanvas canvas, MenuItem item)
    {
        page = item;
    }

    /** Mở trang của menuItem */
    public final void run()
    {
        AppManager.getInstance().getCurrent().dispatchCommand(this.page, new ActionEvent(page));
    }
}
