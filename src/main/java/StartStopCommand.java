/**
 * A MenuItem tied to a TextBox that consumes its action event and branches on its id. Id 1 records
 * the current time, clears the pending-commit and pressed flags, then commits the text. Id 2
 * erases, and any other id does nothing.
 */
final class StartStopCommand extends MenuItem
{
	private final TextBox owner;


    StartStopCommand(TextBox textBox, String name, int id)
    {
    	super(name, id);
        owner = textBox;
    }

    /** Xử lí lệnh theo mã của nó */
    public final void actionPerformed(ActionEvent actionevent)
    {
    	actionevent.consume();
    	switch (getId())
        {
        
        
        case 1:
        	TextBox.setLastKeyTime(owner, System.currentTimeMillis());
        	TextBox.setPendingCommit(owner, false);
        	TextBox.setPressed(owner, false);
            owner.commit();
            break;

        case 2:
        	owner.erase();
            break;

        default:
            break;
        }
    }
}
