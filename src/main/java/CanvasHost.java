/*
 * Gives the toolkit the MIDlet's display with one MainCanvas on it, and turns device input into
 * queued events. Each on-callback posts a three-int array {kind, a, b} to AppManager's queue, with
 * kinds 0 to 5 being key press, key release, pointer press, pointer release, drag and size change.
 * The UI thread later hands each array back to dispatch, which calls the current screen. The lock
 * guards AppManager's queue and its waits, and the shown flag decides whether the UI thread
 * paints.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Between the toolkit and the device: the display, the canvas and its input.
 */
public final class CanvasHost
{
    /**
     * Static, so it is set again by each new host; AppManager.editString puts the native text box
     * on it.
     */
    static Display display;
    static final Command okCommand = new Command("OK", Command.OK, 1);
    static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 2);
    /**
     * One lock for every host.
     */
    private static final Object lock = new Object();
    private final MainCanvas canvas;
    /** The native text box while one is open */
    javax.microedition.lcdui.TextBox textBox;
    /** False while the canvas is hidden */
    boolean shown = true;


    CanvasHost(MIDlet midlet)
    {
        display = Display.getDisplay(midlet);
        canvas = new MainCanvas(this);
        display.setCurrent(canvas);
    }

    static Object getLock()
    {
        return lock;
    }

    static Canvas getCanvas(CanvasHost host)
    {
        return host.canvas;
    }

    /** What setDirty(true) marks for a full repaint */
    final AppManager getState()
    {
        return AppManager.getInstance();
    }

    static void onKeyPressed(CanvasHost host, int keyCode)
    {
        // Key events carry the code in slot 1 and leave slot 2 at 0.
        AppManager.getInstance().post(new int[] {0, keyCode, 0});
    }

    static void onKeyReleased(CanvasHost host, int keyCode)
    {
        AppManager.getInstance().post(new int[] {1, keyCode, 0});
    }

    static void onPointerPressed(CanvasHost host, int x, int y)
    {
        AppManager.getInstance().post(new int[] {2, x, y});
    }

    static void onPointerReleased(CanvasHost host, int x, int y)
    {
        AppManager.getInstance().post(new int[] {3, x, y});
    }

    static void onPointerDragged(CanvasHost host, int x, int y)
    {
        AppManager.getInstance().post(new int[] {4, x, y});
    }

    static void onSizeChanged(CanvasHost host, int width, int height)
    {
        AppManager.getInstance().post(new int[] {5, width, height});
    }

    static void onHide(CanvasHost host)
    {
        // While hidden the UI thread skips painting, so onShow also marks the screen dirty to
        // repaint it once it is visible.
        host.shown = false;
    }

    static void onShow(CanvasHost host)
    {
        host.shown = true;
        AppManager.getInstance().setDirty(true);
    }

    /** Hands an input event to the current screen, on the UI thread */
    final void dispatch(int[] event)
    {
        Screen screen = AppManager.getInstance().getCurrent();
        // Events that arrive before any screen is current are dropped.
        if(screen == null)
        {
            return;
        }
        // For example {2, 10, 20} becomes pointerPressed(10, 20) on the current screen.
        switch(event[0])
        {
        case 0:
            screen.keyPressed(event[1]);
            break;
        case 1:
            screen.keyReleased(event[1]);
            break;
        case 2:
            screen.pointerPressed(event[1], event[2]);
            break;
        case 3:
            screen.pointerReleased(event[1], event[2]);
            break;
        case 4:
            screen.pointerDragged(event[1], event[2]);
            break;
        // Kind 5, and any other unknown kind, is taken as a resize, so the screen gets the new
        // width and height and then lays out again.
        default:
            screen.setSize(new Input(0, 0, event[1], event[2]));
            screen.relayout();
            break;
        }
    }
}
