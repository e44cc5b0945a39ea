/**
 *	Chuyển các sự kiện tới ListModel.
 */
final class ForwardingHandler
    implements RefreshTarget, ScrollTarget
{
	/** ListModel nhận các sự kiện */
    private final ListModel target;


    ForwardingHandler(ListModel listModel)
    {
    	target = listModel;
    }

    /** Chuyển hai giá trị tới ListModel */
    public final void scrollTo(int x, int y)
    {
    	// Both values are passed on unchanged, with no clamping.
    	target.updateScroll(x, y);
    }

    /** Vẽ lại ListModel */
    public final void refreshTarget(int x, int y)
    {
    	target.repaint();
    }
}
