import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The UI thread: runs queued work, input, animation and painting, one after another.
 */
public final class AppManager
    implements Runnable
{
    private static final AppManager instance = new AppManager();
    /** The field being edited in the native text box */
    private static TextScreen editing;
    CanvasHost host;
    private Thread edt;
    private Screen current;
    /** Runnables and input events, in order */
    private final Vector queue = new Vector();
    /** The item the UI thread is running */
    private Object running;
    private boolean dirty;
    boolean touchScreen;


    public static AppManager getInstance()
    {
        return instance;
    }

    /** Puts the canvas on the MIDlet's display; the UI thread starts once */
    public final void init(MIDlet midlet)
    {
        host = new CanvasHost(midlet);
        if(edt == null)
        {
            edt = new Thread(this);
            edt.start();
        }
    }

    public final Screen getCurrent()
    {
        return current;
    }

    /** Makes the screen current: its layout, commands and title */
    final void setCurrent(Screen screen)
    {
        screen.relayout();
        current = screen;
        MainCanvas canvas = (MainCanvas) CanvasHost.getCanvas(host);
        canvas.setCommands(screen.commands);
        canvas.setTitle(screen.getTitle());
        setDirty(true);
    }

    public final boolean isEdt()
    {
        return Thread.currentThread() == edt;
    }

    public final void callSerially(Runnable runnable)
    {
        post(runnable);
    }

    /** Runs the runnable on the UI thread and waits until it is done */
    public final void callSeriallyAndWait(Runnable runnable)
    {
        if(isEdt())
        {
            runnable.run();
            return;
        }
        Object lock = CanvasHost.getLock();
        synchronized(lock)
        {
            post(runnable);
            while(queue.contains(runnable) || running == runnable)
            {
                try
                {
                    lock.wait();
                }
                catch(InterruptedException interruptedexception)
                {
                }
            }
        }
    }

    final void post(Object item)
    {
        synchronized(CanvasHost.getLock())
        {
            queue.addElement(item);
            CanvasHost.getLock().notifyAll();
        }
    }

    public final void setTouchScreen(boolean touchScreen)
    {
        this.touchScreen = touchScreen;
    }

    /** A touch screen shows the selection only in a list that has focus */
    public final boolean shouldRenderSelection(ListModel list)
    {
        return !touchScreen || list.hasFocus();
    }

    /** Marks the whole screen for painting */
    public final void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    final int getGameAction(int keyCode)
    {
        try
        {
            return CanvasHost.getCanvas(host).getGameAction(keyCode);
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            return 0;
        }
    }

    public final void run()
    {
        Object lock = CanvasHost.getLock();
        while(true)
        {
            Object item = null;
            synchronized(lock)
            {
                if(!queue.isEmpty())
                {
                    item = queue.elementAt(0);
                    queue.removeElementAt(0);
                    running = item;
                }
            }
            if(item != null)
            {
                try
                {
                    if(item instanceof int[])
                    {
                        host.dispatch((int[]) item);
                    }
                    else
                    {
                        ((Runnable) item).run();
                    }
                }
                catch(Throwable throwable)
                {
                    throwable.printStackTrace();
                }
                synchronized(lock)
                {
                    running = null;
                    lock.notifyAll();
                }
                continue;
            }
            if(current != null && current.animate())
            {
                dirty = true;
            }
            if(dirty && current != null && host.shown)
            {
                dirty = false;
                MainCanvas canvas = (MainCanvas) CanvasHost.getCanvas(host);
                Graphics g = canvas.getGraphics();
                current.paint(new Painter(g));
                canvas.flushGraphics();
            }
            synchronized(lock)
            {
                try
                {
                    if(queue.isEmpty())
                    {
                        lock.wait(50L);
                    }
                }
                catch(InterruptedException interruptedexception)
                {
                }
            }
        }
    }

    /** Edits the field: in the virtual keyboard on a touch screen, else in the native text box */
    final void editString(TextScreen field)
    {
        if(touchScreen)
        {
            new Controller(field).show();
            return;
        }
        editing = field;
        String text = field.getText();
        javax.microedition.lcdui.TextBox box = new javax.microedition.lcdui.TextBox(
            "", text, Math.max(256, text.length()), field.getConstraint());
        box.addCommand(CanvasHost.okCommand);
        box.addCommand(CanvasHost.cancelCommand);
        MainCanvas canvas = (MainCanvas) CanvasHost.getCanvas(host);
        box.setCommandListener(canvas);
        host.textBox = box;
        canvas.setRunning(false);
        CanvasHost.display.setCurrent(box);
        // Blocks the UI thread until OK or Cancel.
        canvas.run();
        editing = null;
    }

    /** OK in the native text box hands the text back to the field */
    static void onEditingComplete(javax.microedition.lcdui.TextBox box, String text)
    {
        if(editing != null)
        {
            editing.setText(text);
        }
    }
}
