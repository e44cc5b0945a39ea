/**
 * Receives the action events of buttons, commands and screens.
 */
public interface ActionListener
{
    public abstract void actionPerformed(ActionEvent event);
}
