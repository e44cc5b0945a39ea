import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Boots the headless emulator with the real MIDlet and drives its canvas. */
final class Emulator {
    private static boolean started;

    /** Boots once per JVM and waits for the first screen. */
    static synchronized void start() {
        if (!started) {
            boot();
        }
        flush();
    }

    /** Starts the MIDlet (again) and waits for its first screen. */
    static void boot() {
        started = true;
        Screen old = current();
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Dpictures"});
        waitFor(() -> midlet() != null && current() != old && current() instanceof MainScreen);
    }

    static Dpictures midlet() {
        Object m = MIDletBridge.getCurrentMIDlet();
        return m instanceof Dpictures ? (Dpictures) m : null;
    }

    static MainCanvas canvas() {
        return (MainCanvas) CanvasHost.getCanvas(AppManager.getInstance().host);
    }

    static Screen current() {
        return AppManager.getInstance().getCurrent();
    }

    /** Waits until the UI thread has run everything queued before. */
    static void flush() {
        AppManager.getInstance().callSeriallyAndWait(() -> { });
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Taps the centre of the component. */
    static void tap(Component c) {
        int x = c.getAbsoluteX() + c.getWidth() / 2, y = c.getAbsoluteY() + c.getHeight() / 2;
        canvas().pointerPressed(x, y);
        canvas().pointerReleased(x, y);
        flush();
    }

    /** Presses and releases the key with the given game action. */
    static void key(int gameAction) {
        press(canvas().getKeyCode(gameAction));
    }

    /** Presses and releases the key with the given key code. */
    static void press(int code) {
        canvas().keyPressed(code);
        canvas().keyReleased(code);
        flush();
    }

    /** Shows the page through the MIDlet's own resume hook. */
    static void show(String page) {
        AppManager.getInstance().callSeriallyAndWait(() -> {
            midlet().nextPage = page;
            midlet().resumeMainApp();
        });
    }

    /** The commands the device holds for the canvas. */
    @SuppressWarnings("unchecked")
    static Vector<PageCommand> deviceCommands() {
        try {
            Method m = Displayable.class.getDeclaredMethod("getCommands");
            m.setAccessible(true);
            return (Vector<PageCommand>) m.invoke(canvas());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the screen's first command with that name as the device does, by its soft key. */
    static void command(String name) {
        for (Object item : current().commands) {
            if (((MenuItem) item).getCommandName().equals(name)) {
                for (PageCommand c : deviceCommands()) {
                    if (c.page == item) {
                        canvas().commandAction(c, canvas());
                        flush();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no command " + name);
    }

    /** Paints the current screen on the UI thread and returns its pixels. */
    static int[] snapshot() {
        Screen s = current();
        int w = s.getWidth(), h = s.getHeight();
        int[] rgb = new int[w * h];
        AppManager.getInstance().callSeriallyAndWait(() -> {
            Image image = Image.createImage(w, h);
            s.paint(new Painter(image.getGraphics()));
            image.getRGB(rgb, 0, w, 0, 0, w, h);
        });
        return rgb;
    }

    /** The pixel at the centre of the component, as 0xRRGGBB. */
    static int colourAt(Component c) {
        return snapshot()[(c.getAbsoluteY() + c.getHeight() / 2) * current().getWidth()
                + c.getAbsoluteX() + c.getWidth() / 2] & 0xffffff;
    }

    static boolean near(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) > 12) {
                return false;
            }
        }
        return true;
    }
}
