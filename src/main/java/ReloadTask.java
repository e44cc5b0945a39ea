final class ReloadTask
    implements Runnable
{
	/** Các linh kiện điều khiển */
    private final Controller controller;


    ReloadTask(Controller controller)
    {
        this.controller = controller;
    }

    /** Dựng lại các phím và hiển thị lại */
    public final void run()
    {
    	// Same as RefreshTask, but without relabelling the mode button or resetting transitions.
    	Controller.rebuildKeys(controller, Controller.getKeyState(controller));
        controller.refresh();
    }
}
