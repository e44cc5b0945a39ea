/**
 *	Chuyển các sự kiện tới ListModel.
 */
final class ForwardingHandler
    implements RefreshTarget, ScrollTarget
{
	/** ListModel nhận các sự kiện */
    private final ListModel target;


    /**
     * The list model must also be a Component, because refreshTarget casts it in order to repaint.
     */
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
    	((Component) target).repaint();
    }
}
