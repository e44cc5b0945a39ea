/*
 * A full-canvas container that keeps its children in the order they were added, beside a
 * constraint vector its layout reads, and tracks one focused and one pressed component. relayout
 * sizes the content, at least the visible height when scrollable, then scrolls the focus into view
 * and repaints. getAbsoluteY shifts children down by the title and up by scrollY. Keys go to the
 * focused child first, then UP and DOWN cycle the focus through the focusable children. A press
 * picks the last-added child under the point, which then gets the drags and the release; commands
 * reach MainCanvas only while this screen is current.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A full-screen form: components placed by its layout, commands on the soft keys, focus.
 */
public class Screen extends Component
{
    private String title;
    private ScreenLayout layout = new ScreenLayout();
    private boolean scrollable = true;
    /** How far the content is scrolled up */
    private int scrollY;
    private final Vector components = new Vector();
    private final Vector constraints = new Vector();
    final Vector commands = new Vector();
    private ActionListener commandListener;
    private MenuItem backCommand;
    /** Painted over the screen */
    private StateHandler glassPane;
    private Session transitionIn;
    private Session transitionOut;
    private Component focused;
    private Component pressed;
    private final StateStore selectionListeners = new StateStore();


    /** Takes the size of the canvas */
    public Screen()
    {
        setUIID("Screen");
        // The AppManager host's canvas must already exist, since its width and height are copied
        // once here and not followed afterwards.
        Canvas canvas = CanvasHost.getCanvas(AppManager.getInstance().host);
        setSize(new Input(0, 0, canvas.getWidth(), canvas.getHeight()));
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setLayout(ScreenLayout layout)
    {
        this.layout = layout;
    }

    public void setScrollable(boolean scrollable)
    {
        this.scrollable = scrollable;
    }

    /** The title strip's height, none without a title */
    private int titleHeight()
    {
        // Default font height plus one pixel above and below, matching the title drawn at y 1.
        return title == null ? 0 : Font.getDefaultFont().getHeight() + 2;
    }

    public int getAbsoluteY()
    {
        // Children place themselves relative to this, so with a 14 px title and scrollY 20 a child
        // at y 50 paints at 44.
        return getY() + titleHeight() - scrollY;
    }

    public void addComponent(Object constraint, Component component)
    {
        components.addElement(component);
        constraints.addElement(constraint);
        component.parent = this;
        // Only the first focusable component added takes the focus by itself; later ones wait for
        // keys or a tap.
        if(focused == null && component.isFocusable())
        {
            setFocused(component);
        }
    }

    public void removeComponent(Component component)
    {
        // components and constraints are changed at the same index here and in addComponent, which
        // keeps each constraint paired with its component.
        int i = components.indexOf(component);
        if(i >= 0)
        {
            components.removeElementAt(i);
            constraints.removeElementAt(i);
            component.parent = null;
        }
        // The focus field is cleared directly, so no selection event fires and the focus stays
        // empty until set again.
        if(focused == component)
        {
            focused = null;
        }
    }

    /** The component added under the constraint */
    Component getComponent(Object constraint)
    {
        // indexOf compares with equals, so a string constraint such as "North" matches any equal
        // string; the first match wins and an unknown constraint gives null.
        int i = constraints.indexOf(constraint);
        return i < 0 ? null : (Component) components.elementAt(i);
    }

    public void addCommand(MenuItem command)
    {
        commands.addElement(command);
        updateCommands();
    }

    public void removeCommand(MenuItem command)
    {
        commands.removeElement(command);
        updateCommands();
    }

    private void updateCommands()
    {
        // A screen not on display only records the change in its vector.
        if(AppManager.getInstance().getCurrent() == this)
        {
            ((MainCanvas) CanvasHost.getCanvas(AppManager.getInstance().host)).setCommands(commands);
        }
    }

    public void setCommandListener(ActionListener commandListener)
    {
        this.commandListener = commandListener;
    }

    public MenuItem getBackCommand()
    {
        return backCommand;
    }

    public void setBackCommand(MenuItem backCommand)
    {
        this.backCommand = backCommand;
        updateCommands();
    }

    /** The command's own action first, then the listener unless it was consumed */
    public void dispatchCommand(MenuItem command, ActionEvent event)
    {
        // A command that consumes the event keeps it from the screen's command listener.
        command.actionPerformed(event);
        if(!event.isConsumed() && commandListener != null)
        {
            commandListener.actionPerformed(event);
        }
    }

    public void show()
    {
        AppManager.getInstance().setCurrent(this);
    }

    public void setGlassPane(StateHandler glassPane)
    {
        this.glassPane = glassPane;
    }

    public void setTransitionIn(Session transitionIn)
    {
        this.transitionIn = transitionIn;
    }

    public void setTransitionOut(Session transitionOut)
    {
        this.transitionOut = transitionOut;
    }

    /** Lays the components out again and repaints */
    public void relayout()
    {
        int height = getHeight() - titleHeight();
        // When scrollable the content takes the larger of the visible height and the layout's
        // preferred height, so it can run past the bottom; otherwise it is squeezed into the
        // visible height.
        height = scrollable ? Math.max(height, layout.preferredHeight(this)) : height;
        layout.layoutContainer(this, height);
        // Scrolling has to follow the layout, since the focused component's y is only known once
        // it is placed.
        scrollToFocus();
        repaint();
    }

    /** Scrolls so that the focused component shows whole */
    private void scrollToFocus()
    {
        if(focused == null || !scrollable)
        {
            return;
        }
        // With screen height 114 and a 14 px title the view is 100; focus at y 90, height 30 ends
        // at 120, so scrollY becomes min(90, 20) = 20, and the min keeps a component taller than
        // the view shown from its top.
        if(focused.getY() < scrollY)
        {
            scrollY = focused.getY();
        }
        else if(focused.getY() + focused.getHeight() > scrollY + getHeight() - titleHeight())
        {
            scrollY = Math.min(focused.getY(), focused.getY() + focused.getHeight() - getHeight() + titleHeight());
        }
    }

    public void addSelectionListener(Selectable listener)
    {
        selectionListeners.addListener(listener);
    }

    public Component getFocused()
    {
        return focused;
    }

    /** Moves the focus and tells the selection listeners */
    public void setFocused(Component component)
    {
        // Setting the same component again does nothing, so no repeated selection event fires.
        if(focused == component)
        {
            return;
        }
        if(focused != null)
        {
            focused.setFocus(false);
        }
        focused = component;
        if(component != null)
        {
            component.setFocus(true);
            scrollToFocus();
            // Listeners hear only when the focus lands on a component, not when it is set to null.
            selectionListeners.fireSelectionEvent(component);
        }
        repaint();
    }

    /** Animates the components; true when one needs painting */
    public boolean animate()
    {
        boolean changed = false;
        for(int i = 0; i < components.size(); i++)
        {
            // With |= every component animates even after one has already reported a change.
            changed |= ((Component) components.elementAt(i)).animate();
        }
        return changed;
    }

    public void paint(Painter painter)
    {
        Graphics g = painter.getGraphics();
        g.setClip(0, 0, getWidth(), getHeight());
        super.paint(painter);
        for(int i = 0; i < components.size(); i++)
        {
            Component c = (Component) components.elementAt(i);
            // The clip is reset before each child and narrowed to its bounds, so a child draws
            // only inside its own rectangle and never inherits the previous child's clip.
            g.setClip(0, 0, getWidth(), getHeight());
            g.clipRect(c.getAbsoluteX(), c.getAbsoluteY(), c.getWidth(), c.getHeight());
            c.paint(painter);
        }
        g.setClip(0, 0, getWidth(), getHeight());
        if(title != null)
        {
            // The title strip is painted after the children, so content scrolled under it is
            // covered.
            g.setColor(0xdddddd);
            g.fillRect(0, 0, getWidth(), titleHeight());
            g.setColor(0);
            g.setFont(Font.getDefaultFont());
            g.drawString(title, getWidth() / 2, 1, Graphics.TOP | Graphics.HCENTER);
        }
        if(glassPane != null)
        {
            // The glass pane is painted last, over both the title and the children.
            glassPane.handle(painter, new Input(0, 0, getWidth(), getHeight()));
        }
    }

    /** The focused component first, then UP and DOWN move the focus */
    public boolean keyPressed(int keyCode)
    {
        if(focused != null && focused.keyPressed(keyCode))
        {
            return true;
        }
        int action = AppManager.getInstance().getGameAction(keyCode);
        // Other game actions give step 0, which skips the loop and returns false.
        int step = action == Canvas.UP ? -1 : action == Canvas.DOWN ? 1 : 0;
        int n = components.size();
        int i = components.indexOf(focused);
        for(int k = 1; step != 0 && k < n; k++)
        {
            // Wraps both ways: with 4 components, focus at 0 and UP, k 1 gives ((0 - 1) % 4 + 4) %
            // 4 = 3; the added n keeps Java's negative remainder in range.
            Component c = (Component) components.elementAt(((i + step * k) % n + n) % n);
            if(c.isFocusable())
            {
                setFocused(c);
                return true;
            }
        }
        return false;
    }

    public boolean keyReleased(int keyCode)
    {
        return focused != null && focused.keyReleased(keyCode);
    }

    /** The topmost component under the point takes the focus and the press */
    public void pointerPressed(int x, int y)
    {
        pressed = null;
        // The search runs from the last-added component down, so the one painted on top wins where
        // they overlap.
        for(int i = components.size() - 1; i >= 0 && pressed == null; i--)
        {
            Component c = (Component) components.elementAt(i);
            if(c.contains(x, y))
            {
                pressed = c;
            }
        }
        if(pressed != null)
        {
            if(pressed.isFocusable())
            {
                setFocused(pressed);
            }
            // A component that cannot take the focus still receives the press.
            pressed.pointerPressed(x, y);
        }
    }

    public void pointerReleased(int x, int y)
    {
        if(pressed != null)
        {
            pressed.pointerReleased(x, y);
        }
        // Cleared after the release, so drags are ignored until the next press.
        pressed = null;
    }

    public void pointerDragged(int x, int y)
    {
        if(pressed != null)
        {
            pressed.pointerDragged(x, y);
        }
    }
}
