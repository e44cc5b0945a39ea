/*
 * Holds the arc sizes and colour of a rounded border, built through create. It draws that border
 * with drawRoundRect; Component.paint calls it inside the margin.
 */
import javax.microedition.lcdui.Graphics;

/**
 * A rounded border in one colour.
 */
public final class ColorUtil
{
    private final int arcWidth;
    private final int arcHeight;
    private final int color;


    private ColorUtil(int arcWidth, int arcHeight, int color)
    {
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.color = color;
    }

    public static ColorUtil create(int arcWidth, int arcHeight, int color)
    {
        return new ColorUtil(arcWidth, arcHeight, color);
    }

    /** Draws the border just inside the given bounds */
    public final void paint(Graphics g, int x, int y, int width, int height)
    {
        g.setColor(color);
        // drawRoundRect covers width + 1 pixels, so a 40-wide box at x 0 ends at column 39.
        g.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
    }
}
