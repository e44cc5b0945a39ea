import javax.microedition.lcdui.Graphics;

/**
 * Base of the toolkit's components: bounds, preferred size, style and painting.
 */
public class Component
    implements Dismissable
{
    private int x;
    private int y;
    private int width;
    private int height;
    /** -1 means computed from the content */
    private int preferredWidth = -1;
    private int preferredHeight = -1;
    private final Style style = new Style();
    private String uiid = "Component";
    private boolean focus;
    private boolean enabled = true;
    private boolean cellRenderer;
    /** The screen that holds this component */
    Component parent;


    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public void setX(int x)
    {
        this.x = x;
    }

    public void setY(int y)
    {
        this.y = y;
    }

    public void setSize(Input size)
    {
        width = size.width;
        height = size.height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public int getAbsoluteX()
    {
        return parent == null ? x : parent.getAbsoluteX() + x;
    }

    public int getAbsoluteY()
    {
        return parent == null ? y : parent.getAbsoluteY() + y;
    }

    /** True when the absolute point lies inside this component */
    boolean contains(int px, int py)
    {
        int ax = getAbsoluteX();
        int ay = getAbsoluteY();
        return px >= ax && py >= ay && px < ax + width && py < ay + height;
    }

    public void setPreferredWidth(int preferredWidth)
    {
        this.preferredWidth = preferredWidth;
    }

    public void setPreferredHeight(int preferredHeight)
    {
        this.preferredHeight = preferredHeight;
    }

    public int getPreferredWidth()
    {
        return preferredWidth >= 0 ? preferredWidth : calcPreferredSize().width;
    }

    public int getPreferredHeight()
    {
        return preferredHeight >= 0 ? preferredHeight : calcPreferredSize().height;
    }

    public Input getPreferredSize()
    {
        return new Input(0, 0, getPreferredWidth(), getPreferredHeight());
    }

    /** Margin and padding: how far the content sits inside the bounds */
    final int inset()
    {
        return style.margin + style.padding;
    }

    /** The size the content needs; subclasses measure theirs */
    protected Input calcPreferredSize()
    {
        return new Input(0, 0, 2 * inset(), 2 * inset());
    }

    public Style getStyle()
    {
        return style;
    }

    public String getUIID()
    {
        return uiid;
    }

    public void setUIID(String uiid)
    {
        this.uiid = uiid;
        applyTheme();
    }

    /** Reads the colours of the UIID from the theme again */
    public void refreshAppearance()
    {
        applyTheme();
        repaint();
    }

    private void applyTheme()
    {
        Settings settings = Settings.getInstance();
        style.fgColor = settings.getColor(getUIID() + ".fgColor", 0);
        style.bgColor = settings.getColor(getUIID() + ".bgColor", -1);
    }

    public boolean hasFocus()
    {
        return focus;
    }

    public void setFocus(boolean focus)
    {
        this.focus = focus;
    }

    public boolean isFocusable()
    {
        return false;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isRightToLeft()
    {
        return Settings.getInstance().getBoolean("rtlBool", false);
    }

    /** A cell renderer is painted for many rows and asks for no repaints */
    public void setCellRenderer(boolean cellRenderer)
    {
        this.cellRenderer = cellRenderer;
    }

    public void repaint()
    {
        repaint(getAbsoluteX(), getAbsoluteY(), width, height);
    }

    /** Asks the UI thread to paint again */
    public void repaint(int x, int y, int width, int height)
    {
        if(!cellRenderer)
        {
            AppManager.getInstance().setDirty(true);
        }
    }

    public boolean animate()
    {
        return false;
    }

    /** Paints background and border inside the margin */
    public void paint(Painter painter)
    {
        Graphics g = painter.getGraphics();
        int m = style.margin;
        int ax = getAbsoluteX() + m;
        int ay = getAbsoluteY() + m;
        if(style.bgColor >= 0)
        {
            g.setColor(style.bgColor);
            g.fillRect(ax, ay, width - 2 * m, height - 2 * m);
        }
        if(style.border != null)
        {
            style.border.paint(g, ax, ay, width - 2 * m, height - 2 * m);
        }
    }

    /** Returns true when the key was used */
    public boolean keyPressed(int keyCode)
    {
        return false;
    }

    public boolean keyReleased(int keyCode)
    {
        return false;
    }

    public void pointerPressed(int x, int y)
    {
    }

    public void pointerReleased(int x, int y)
    {
    }

    public void pointerDragged(int x, int y)
    {
    }
}
