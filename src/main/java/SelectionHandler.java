/**
 * Chuyển phím được chọn cho Controller
 */
final class SelectionHandler
    implements ActionListener
{
	/**Các linh kiện điều khiển  */
    private final Controller controller;
    /** Phím được gắn listener này */
    private final ItemContainer container;


    /**
     * There is one handler per key, and it remembers which container it is attached to.
     */
    SelectionHandler(Controller controller, ItemContainer container)
    {
    	this.controller = controller;
    	this.container = container;
    }

    /** Báo cho Controller phím đã được nhấn */
    public final void actionPerformed(ActionEvent actionevent)
    {
    	// The event is unused. Only the stored key is reported.
    	Controller.pressKey(controller, container);
    }
}
