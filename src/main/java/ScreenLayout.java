/**
 * Places "North", "South", "East", "West" and "Center" by preferred sizes; Center takes the rest.
 */
public final class ScreenLayout
{
    /** Lays out the screen's components over a height of at least the screen's */
    final void layoutContainer(Screen screen, int height)
    {
        int width = screen.getWidth();
        int top = 0;
        int bottom = height;
        int left = 0;
        int right = width;
        // North and South take the full width at their preferred heights, capped by the space
        // left; West and East then share the band between them, and Center gets whatever remains.
        Component c = screen.getComponent("North");
        if(c != null)
        {
            // With height 100 and a North asking for 30, North covers 0 to 30 and top becomes 30;
            // a South then asking for 90 would be cut to 70.
            int h = Math.min(c.getPreferredHeight(), bottom - top);
            place(c, 0, top, width, h);
            top += h;
        }
        if((c = screen.getComponent("South")) != null)
        {
            int h = Math.min(c.getPreferredHeight(), bottom - top);
            place(c, 0, bottom - h, width, h);
            bottom -= h;
        }
        if((c = screen.getComponent("West")) != null)
        {
            int w = Math.min(c.getPreferredWidth(), right - left);
            place(c, left, top, w, bottom - top);
            left += w;
        }
        if((c = screen.getComponent("East")) != null)
        {
            int w = Math.min(c.getPreferredWidth(), right - left);
            place(c, right - w, top, w, bottom - top);
            right -= w;
        }
        if((c = screen.getComponent("Center")) != null)
        {
            place(c, left, top, right - left, bottom - top);
        }
    }

    /** The height the components ask for together */
    final int preferredHeight(Screen screen)
    {
        // East and West add nothing here, since they sit beside Center in the same band.
        int h = 0;
        String[] rows = {"North", "Center", "South"};
        for(int i = 0; i < rows.length; i++)
        {
            Component c = screen.getComponent(rows[i]);
            h += c == null ? 0 : c.getPreferredHeight();
        }
        return h;
    }

    private void place(Component c, int x, int y, int width, int height)
    {
        c.setX(x);
        c.setY(y);
        c.setSize(new Input(x, y, width, height));
    }
}
