/**
 * Receives scroll events with two values.
 */
public interface ScrollTarget
{
    public abstract void scrollTo(int x, int y);
}
