/*
 * A TextItem with the "Button" UIID whose pressed flag is set by a FIRE key press or a pointer
 * press. It fires through released, which clears the flag and sends an ActionEvent with this
 * button as source to the listeners. A key release fires only after a FIRE press on this button,
 * and a pointer release only inside its bounds. paint adds a frame over TextItem's painting.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A button: a tap or FIRE on it fires an ActionEvent whose source is the button.
 */
public class ItemContainer extends TextItem
{
    private final StateStore listeners = new StateStore();
    private MenuItem command;
    private boolean pressed;


    public ItemContainer()
    {
        this("");
    }

    public ItemContainer(String text)
    {
        super(text);
        setUIID("Button");
    }

    public ItemContainer(MenuItem command)
    {
        this(command.getCommandName());
        setIcon(command.getIcon());
        this.command = command;
    }

    public MenuItem getCommand()
    {
        return command;
    }

    public void addActionListener(ActionListener listener)
    {
        listeners.addListener(listener);
    }

    public boolean isFocusable()
    {
        return true;
    }

    public boolean keyPressed(int keyCode)
    {
        // getGameAction yields 0 for an unmapped key code, so such keys are not used here.
        if(AppManager.getInstance().getGameAction(keyCode) != Canvas.FIRE)
        {
            return false;
        }
        pressed = true;
        return true;
    }

    public boolean keyReleased(int keyCode)
    {
        // Without a pressed flag, a FIRE release whose press went elsewhere does not fire.
        if(!pressed || AppManager.getInstance().getGameAction(keyCode) != Canvas.FIRE)
        {
            return false;
        }
        released();
        return true;
    }

    public void pointerPressed(int x, int y)
    {
        pressed = true;
        repaint();
    }

    /** Fires only when released over the button */
    public void pointerReleased(int x, int y)
    {
        // Absolute coordinates: a button at 0,0 sized 40x20 does not fire for a release at 40,10,
        // since x must be below 40.
        if(pressed && contains(x, y))
        {
            released();
        }
        // Cleared even after a release outside, so a later release does not fire.
        pressed = false;
        repaint();
    }

    private void released()
    {
        pressed = false;
        listeners.fireActionEvent(new ActionEvent(this));
    }

    /** Focus shows as a frame, but not on a touch screen */
    public void paint(Painter painter)
    {
        super.paint(painter);
        // A pressed button shows the frame on a touch screen too.
        if((hasFocus() && !AppManager.getInstance().touchScreen) || pressed)
        {
            Graphics g = painter.getGraphics();
            g.setColor(0x3366cc);
            g.drawRect(getAbsoluteX(), getAbsoluteY(), getWidth() - 1, getHeight() - 1);
        }
    }
}
