import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A list: each row painted by the renderer, one selected row moved by UP/DOWN or a tap.
 */
public class ListModel extends Component
{
    private Vector items;
    private int selected;
    private ItemRendererSource renderer = new ListItemRenderer();
    /** How far the rows are scrolled up */
    private int scrollY;
    /** The list's own events, handed back to it by ForwardingHandler */
    private final StateStore scrollListeners = new StateStore();
    private final StateStore refreshListeners = new StateStore();


    public ListModel(Vector items)
    {
        this.items = items;
        setUIID("List");
        ForwardingHandler handler = new ForwardingHandler(this);
        scrollListeners.addListener(handler);
        refreshListeners.addListener(handler);
    }

    public void setItems(Vector items)
    {
        this.items = items;
        selected = 0;
        scrollY = 0;
        refreshListeners.fireRefreshEvent(0, items.size());
    }

    public int getSelectedIndex()
    {
        return selected;
    }

    public void setSelectedIndex(int index)
    {
        selected = index;
        scrollListeners.fireScrollEvent(0, index * rowHeight());
    }

    public void setRenderer(ItemRendererSource renderer)
    {
        this.renderer = renderer;
    }

    public boolean isFocusable()
    {
        return true;
    }

    /** The height of one row, as the renderer measures the first item */
    private int rowHeight()
    {
        Object first = items.isEmpty() ? null : items.elementAt(0);
        return renderer.renderItem(this, first, 0, false).getPreferredHeight();
    }

    /** Scrolls so that the row at y shows whole, and repaints */
    void updateScroll(int x, int y)
    {
        int h = rowHeight();
        if(y < scrollY)
        {
            scrollY = y;
        }
        else if(y + h > scrollY + getHeight())
        {
            scrollY = y + h - getHeight();
        }
        repaint();
    }

    protected Input calcPreferredSize()
    {
        return new Input(0, 0, getWidth(), items.size() * rowHeight());
    }

    /** The selected row gets the renderer's view painted behind it */
    public void paint(Painter painter)
    {
        super.paint(painter);
        Graphics g = painter.getGraphics();
        int[] clip = {g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight()};
        int h = rowHeight();
        int y = getAbsoluteY() - scrollY;
        for(int i = 0; i < items.size(); i++, y += h)
        {
            Component row = renderer.renderItem(this, items.elementAt(i), i, i == selected);
            if(i == selected && AppManager.getInstance().shouldRenderSelection(this))
            {
                paintRow(painter, clip, renderer.getView(), y, h);
            }
            paintRow(painter, clip, row, y, h);
        }
        g.setClip(clip[0], clip[1], clip[2], clip[3]);
    }

    private void paintRow(Painter painter, int[] clip, Component c, int y, int h)
    {
        painter.getGraphics().setClip(clip[0], clip[1], clip[2], clip[3]);
        c.setX(getAbsoluteX());
        c.setY(y);
        c.setSize(new Input(0, 0, getWidth(), h));
        c.paint(painter);
    }

    /** At the first or last row the key is left to the screen */
    public boolean keyPressed(int keyCode)
    {
        int action = AppManager.getInstance().getGameAction(keyCode);
        int next = selected + (action == Canvas.UP ? -1 : action == Canvas.DOWN ? 1 : 0);
        if(next == selected || next < 0 || next >= items.size())
        {
            return false;
        }
        setSelectedIndex(next);
        return true;
    }

    public void pointerPressed(int x, int y)
    {
        int row = (y - getAbsoluteY() + scrollY) / rowHeight();
        if(row < items.size())
        {
            setSelectedIndex(row);
        }
    }
}
