/*
 * Places ListModel on Screens in the running emulator and checks what ListItemRenderer produces
 * for each row: numbering, bundle lookups, right-to-left order and a theme constant that turns
 * numbers off. It also checks an icon and disabled state for a MenuItem row and a selection
 * highlight that depends on touch mode and focus. Further cases cover item and selection changes
 * made off the UI thread arriving on it, and movement by keys and taps. Recorder wraps the real
 * renderer to keep the text each row was painted with.
 */
import static org.junit.Assert.*;

import java.util.*;
import javax.microedition.lcdui.*;
import org.junit.Test;

public class ListModelTest {
    /** Keeps the text each row was rendered with, marking disabled rows. */
    static class Recorder implements ItemRendererSource {
        final ListItemRenderer r = new ListItemRenderer();
        final Map<Integer, String> texts = new HashMap<>();
        public Component renderItem(ListModel l, Object o, int i, boolean sel) {
            TextItem c = (TextItem) r.renderItem(l, o, i, sel);
            texts.put(i, c.getText() + (c.isEnabled() ? "" : " (disabled)"));
            return c;
        }
        public Component getView() { return r.getView(); }
    }

    static Screen show(ListModel list, String where, Component button) {
        Emulator.start();
        Screen s = new Screen();
        // The optional button gives focus a place to go once the selection passes the last row.
        if (button != null) s.addComponent("South", button);
        s.addComponent(where, list);
        s.show();
        Emulator.flush();
        return s;
    }

    /** The pixel at (x, y) of the current screen. */
    static int pixel(Screen s, int x, int y) {
        return Emulator.snapshot()[y * s.getWidth() + x] & 0xffffff;
    }

    /** The rows' texts painted with the theme constant set. */
    static String rendered(String key, String value) {
        // The one constant is set, a two-row list is painted, and then the key is set to "false"
        // for rtlBool and "true" for any other key, so later calls start left to right with
        // numbers.
        Hashtable t = new Hashtable();
        t.put(key, value);
        Settings.getInstance().setThemeProps(t);
        Recorder rec = new Recorder();
        ListModel list = new ListModel(new Vector(Arrays.asList("A", "B")));
        list.setRenderer(rec);
        // The snapshot forces a paint so renderItem runs; the pixel itself is ignored.
        pixel(show(list, "Center", null), 0, 0);
        t.put(key, key.equals("rtlBool") ? "false" : "true");
        Settings.getInstance().setThemeProps(t);
        return rec.texts.get(0) + "|" + rec.texts.get(1);
    }

    @Test
    public void rowsShowNumbersBundleTextRightToLeftOrPlainText() {
        assertEquals("1. A|2. B", rendered("x", "y"));
        Hashtable bundle = new Hashtable();
        bundle.put("A", "Alpha");
        Settings.getInstance().setBundle(bundle);
        assertEquals("1. Alpha|2. B", rendered("x", "y"));
        Settings.getInstance().setBundle(null);
        assertEquals("A .1|B .2", rendered("rtlBool", "true"));
        assertEquals("A|B", rendered("rendererShowsNumbersBool", "false"));
    }

    @Test
    public void menuItemRowShowsIconAndStateAndSelectedRowIsHighlighted() {
        ImageLoader icon = ImageLoader.getImage("/Dpictures/res/picture3.jpg", false).scaled(6, 6);
        MenuItem item = new MenuItem("Off");
        item.setIcon(icon);
        item.setEnabled(false);
        Recorder rec = new Recorder();
        ListModel list = new ListModel(new Vector(Arrays.asList(item, "B")));
        list.setRenderer(rec);
        ItemContainer button = new ItemContainer("top");
        Screen s = show(list, "Center", button);
        // Without touch, the selected first row is highlighted in 0x3366cc even though the list
        // was never focused.
        AppManager.getInstance().setTouchScreen(false);
        int y = list.getAbsoluteY() + rec.r.getPreferredHeight() / 2, right = s.getWidth() - 2;
        assertEquals(0x3366cc, pixel(s, right, y));
        assertEquals("1. Off (disabled)", rec.texts.get(0));
        int[] p = new int[1];
        // The icon's centre pixel, at 3,3 of 6 by 6, must appear 4 pixels in from the list's left
        // edge, midway down the first row.
        icon.image.getRGB(p, 0, 1, 3, 3, 1, 1);
        assertEquals(p[0] & 0xffffff, pixel(s, list.getAbsoluteX() + 4, y));
        AppManager.getInstance().setTouchScreen(true);
        // In touch mode the highlight appears only once the list has focus.
        assertEquals(0xffffff, pixel(s, right, y));
        s.setFocused(list);
        assertEquals(0x3366cc, pixel(s, right, y));
    }

    @Test
    public void itemsAndSelectionComeBackThroughForwardingHandlerOnTheUiThread() {
        Vector<String> calls = new Vector<>();
        // The subclass records each repaint and updateScroll together with whether it ran on the
        // UI thread; repaint is replaced, so nothing is actually painted.
        ListModel list = new ListModel(new Vector(Arrays.asList("A", "B"))) {
            void updateScroll(int x, int y) {
                calls.add("scroll " + y + " " + AppManager.getInstance().isEdt());
                super.updateScroll(x, y);
            }
            public void repaint() {
                calls.add("repaint " + AppManager.getInstance().isEdt());
            }
        };
        list.setPreferredHeight(8);
        Screen s = show(list, "North", null);
        // setItems is called from the test thread, yet the single recorded repaint ran on the UI
        // thread.
        list.setItems(new Vector(Arrays.asList("C", "D")));
        Emulator.flush();
        assertEquals(Arrays.asList("repaint true"), calls);
        AppManager.getInstance().setTouchScreen(false);
        list.setSelectedIndex(1);
        Emulator.flush();
        int h = new ListItemRenderer().getPreferredHeight();
        // Selecting row 1 scrolls to its top, one renderer row height down, and then repaints,
        // both on the UI thread.
        assertEquals(Arrays.asList("repaint true", "scroll " + h + " true", "repaint true"), calls);
        // After the scroll, the highlighted row sits at the top of the short list.
        assertEquals(0x3366cc, pixel(s, s.getWidth() - 2, list.getAbsoluteY() + 1));
    }

    @Test
    public void keysMoveSelectionUntilTheEndAndTapSelectsRow() {
        ListModel list = new ListModel(new Vector(Arrays.asList("A", "B", "C")));
        ItemContainer button = new ItemContainer("bottom");
        Screen s = show(list, "North", button);
        s.setFocused(list);
        Emulator.key(Canvas.DOWN);
        Emulator.key(Canvas.DOWN);
        assertEquals(2, list.getSelectedIndex());
        // A DOWN on the last row moves focus to the button and leaves the selection at 2.
        Emulator.key(Canvas.DOWN);
        assertSame(button, s.getFocused());
        assertEquals(2, list.getSelectedIndex());
        // The tap lands at the centre of three rows, so it focuses the list and selects row 1.
        Emulator.tap(list);
        assertSame(list, s.getFocused());
        assertEquals(1, list.getSelectedIndex());
    }
}
