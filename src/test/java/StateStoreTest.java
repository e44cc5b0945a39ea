/*
 * Checks that StateStore hands every kind of event to its listeners on the UI thread, whether it
 * is built blocking or not, by logging each callback's label with the result of isEdt. All
 * implements every listener interface, so one instance receives every kind. The other tests check
 * that a consumed action skips later listeners and that StateRestorer refuses to run on the test
 * thread.
 */
import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class StateStoreTest {
    /**
     * A Vector, because callbacks append from the UI thread while the test thread reads it.
     */
    final Vector<String> calls = new Vector<>();

    String onEdt(String what) {
        calls.add(what + " " + AppManager.getInstance().isEdt());
        return what;
    }

    class All implements ActionListener, Selectable, ScrollTarget, RefreshTarget, PendingAction {
        public void actionPerformed(ActionEvent e) { onEdt("action"); }
        public void selected(Component c) { onEdt("selected " + ((TextItem) c).getText()); }
        public void scrollTo(int x, int y) { onEdt("scroll " + x + "," + y); }
        public void refreshTarget(int x, int y) { onEdt("refresh " + x + "," + y); }
        public void accept(String type, Response r) { onEdt("pending " + type); }
    }

    /**
     * Each call builds a new store with one All listener, so each fire below reaches exactly one
     * listener.
     */
    StateStore store(boolean blocking) {
        StateStore s = new StateStore(blocking);
        s.addListener(new All());
        return s;
    }

    @Test
    public void everyKindRunsOnTheUiThreadBlockingOrNot() {
        Emulator.start();
        Screen screen = new Screen();
        ItemContainer a = new ItemContainer("a"), b = new ItemContainer("b");
        screen.addComponent("North", a);
        screen.addComponent("South", b);
        // Focusing b fires selected on this listener, which is why the expected list starts with
        // "selected b true".
        screen.addSelectionListener(new All());
        screen.setFocused(b);
        store(false).fireActionEvent(new ActionEvent(this));
        store(false).fireScrollEvent(1, 2);
        store(false).fireRefreshEvent(3, 4);
        // onComplete reaches the PendingAction side with the type "complete".
        store(false).onComplete();
        // The non-blocking stores post to the UI thread, so flush runs them before the blocking
        // store is fired; the blocking call has logged its entry by the time it returns.
        Emulator.flush();
        store(true).fireActionEvent(new ActionEvent(this));
        assertEquals(Arrays.asList("selected b true", "action true", "scroll 1,2 true",
            "refresh 3,4 true", "pending complete true", "action true"), calls);
    }

    @Test
    public void consumedActionStopsAtItsListener() {
        Emulator.start();
        StateStore s = new StateStore(true);
        // Consuming the event in the first listener means the second is never called.
        s.addListener((ActionListener) e -> { onEdt("first"); e.consume(); });
        s.addListener((ActionListener) e -> onEdt("second"));
        s.fireActionEvent(new ActionEvent(this));
        assertEquals(Arrays.asList("first true"), calls);
    }

    @Test
    public void restorerRefusesToRunOffTheUiThread() {
        Emulator.start();
        StateStore s = store(false);
        // The test thread is not the UI thread, so run throws before any listener is reached.
        assertThrows(IllegalStateException.class, () -> new StateRestorer(s).run());
        assertTrue(calls.isEmpty());
    }
}
