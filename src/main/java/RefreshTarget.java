/**
 * Receives refresh events with two values.
 */
public interface RefreshTarget
{
    public abstract void refreshTarget(int x, int y);
}
