/**
 * A command: a name, an id, an icon; actionPerformed does nothing unless overridden.
 */
public class MenuItem
    implements ActionListener
{
    private String commandName;
    /**
     * Fixed at construction; the one-argument constructor gives 0, so items made that way share id
     * 0.
     */
    private final int id;
    private ImageLoader icon;
    /**
     * Starts true; in this class only isEnabled and setEnabled touch it.
     */
    private boolean enabled = true;


    public MenuItem(String commandName)
    {
        this(commandName, 0);
    }

    public MenuItem(String commandName, int id)
    {
        this.commandName = commandName;
        this.id = id;
    }

    public String getCommandName()
    {
        return commandName;
    }

    public void setCommandName(String commandName)
    {
        this.commandName = commandName;
    }

    public int getId()
    {
        return id;
    }

    public ImageLoader getIcon()
    {
        return icon;
    }

    public void setIcon(ImageLoader icon)
    {
        this.icon = icon;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Empty so that a subclass supplies the action; Screen.dispatchCommand calls it before the
     * screen's command listener.
     */
    public void actionPerformed(ActionEvent event)
    {
    }

    /** Lists show the command by its name */
    public String toString()
    {
        return commandName;
    }
}
