import javax.microedition.lcdui.Command;

final class PageCommand extends Command
{
    /**
     * The menu item dispatched when this command fires.
     */
    MenuItem page;


    /** Gọi constructor của lớp cha */
    public PageCommand(MainCanvas canvas, MenuItem item, int priority)
    {
    	// With no type argument, the type is Command.SCREEN.
    	super(item.getCommandName(), Command.SCREEN, priority);
        page = item;
    }
    
    /** Gọi constructor của lớp cha */
    public PageCommand(MainCanvas canvas, MenuItem item, int type, int priority)
    {
        super(item.getCommandName(), type, priority);
        page = item;
    }
}
