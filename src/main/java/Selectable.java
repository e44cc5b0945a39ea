/**
 * Told when the focus of a screen moves to another component.
 */
public interface Selectable
{
    public abstract void selected(Component component);
}
