/**
 * A rectangle: position and size.
 */
public final class Input
{
    int x;
    int y;
    int width;
    int height;


    /**
     * Component.setSize reads only width and height; callers pass 0 for x and y.
     */
    public Input(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
