/**
 * Something that can rebuild its look and show it again.
 */
public interface Refreshable
{
    public abstract void refresh();
}
