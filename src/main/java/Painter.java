import javax.microedition.lcdui.Graphics;

/**
 * What components draw with: the Graphics of MainCanvas.
 */
public final class Painter
{
    private final Graphics graphics;


    public Painter(Graphics graphics)
    {
        this.graphics = graphics;
    }

    public final Graphics getGraphics()
    {
        return graphics;
    }
}
