final class RefreshTask implements Runnable
{
	/** Các linh kiện điều khiển */
	private final Controller controller;


    RefreshTask(Controller controller)
    {
        this.controller = controller;
    }

    /** Dựng lại các phím, cập nhật nút chế độ và hiển thị lại */
    public final void run()
    {
    	Controller.rebuildKeys(controller, Controller.getKeyState(controller));
        // The button label and its command name are both set to the next mode's description.
        String nextTabDescription = Controller.describeNext(controller, Controller.getCurrentMode(controller));
        Controller.getModeButton(controller).setText(nextTabDescription);
        Controller.getModeButton(controller).getCommand().setCommandName(nextTabDescription);
        // Both transitions get fresh sessions before the refresh and relayout.
        controller.setTransitionOut(Session.create());
        controller.setTransitionIn(Session.create());
        controller.refresh();
        controller.relayout();
    }
}
