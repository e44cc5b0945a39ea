import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The virtual keyboard: keys that type into a TextInputField over the field being edited.
 */
public class Controller extends Screen
    implements Refreshable
{
    /** The modes' names and keys: letters, digits, symbols */
    private static final String[] NAMES = {"abc", "123", "!?#"};
    private static final String[] KEYS = {"abcdefghijklmnopqrstuvwxyz", "1234567890.,-+", "!?@#&*()/:;'\"%="};
    private static final int COLUMNS = 7;
    /** The screen shown again after the commit key */
    private final Screen previous;
    final TextInputField input;
    final TooltipController tooltip;
    /** The bottom row: mode, shift, space, erase and commit */
    private final ItemContainer[] fixed = new ItemContainer[5];
    /** All keys on the screen */
    final Vector keys = new Vector();
    private int mode;
    /** 1 while shifted: letters in upper case */
    private int state;


    Controller(TextScreen field)
    {
        previous = AppManager.getInstance().getCurrent();
        input = new TextInputField(field);
        input.setText(field.getText());
        addComponent("North", input);
        tooltip = new TooltipController(this);
        setGlassPane(tooltip);
        String[] labels = {describeNext(this, 0), "Shift", "Space", "Del", "OK"};
        for(int i = 0; i < fixed.length; i++)
        {
            fixed[i] = new ItemContainer(new MenuItem(labels[i]));
            fixed[i].addActionListener(new SelectionHandler(this, fixed[i]));
        }
        rebuildKeys(this, 0);
    }

    /** Types the key's character or does the job of a bottom-row key */
    static void pressKey(Controller c, ItemContainer key)
    {
        TextInputField input = c.input;
        if(key == c.fixed[0])
        {
            c.mode = (c.mode + 1) % NAMES.length;
            AppManager.getInstance().callSerially(new RefreshTask(c));
        }
        else if(key == c.fixed[1])
        {
            c.state = 1 - c.state;
            AppManager.getInstance().callSerially(new ReloadTask(c));
        }
        else if(key == c.fixed[3])
        {
            input.erase();
        }
        else if(key == c.fixed[4])
        {
            input.commit();
            c.previous.show();
        }
        else
        {
            input.insert(input.getCursorPosition(), key == c.fixed[2] ? ' ' : key.getText().charAt(0));
        }
    }

    /** Puts the keys of the mode, upper case in state 1, in a grid under the field */
    static void rebuildKeys(Controller c, int state)
    {
        c.state = state;
        for(int i = 0; i < c.keys.size(); i++)
        {
            c.removeComponent((Component) c.keys.elementAt(i));
        }
        c.keys.removeAllElements();
        String chars = state == 1 ? KEYS[c.mode].toUpperCase() : KEYS[c.mode];
        int n = chars.length();
        int rows = (n + COLUMNS - 1) / COLUMNS + 1;
        int top = c.input.getPreferredHeight();
        int h = (c.getHeight() - top) / rows;
        for(int i = 0; i < n + c.fixed.length; i++)
        {
            boolean bottom = i >= n;
            ItemContainer key = bottom ? c.fixed[i - n] : new ItemContainer(chars.substring(i, i + 1));
            if(!bottom)
            {
                key.addActionListener(new SelectionHandler(c, key));
            }
            int w = c.getWidth() / (bottom ? c.fixed.length : COLUMNS);
            key.setX((bottom ? i - n : i % COLUMNS) * w);
            key.setY(top + (bottom ? rows - 1 : i / COLUMNS) * h);
            key.setSize(new Input(0, 0, w, h));
            key.setAlignment(Graphics.HCENTER);
            key.getStyle().setBorder(ColorUtil.create(4, 4, 0x888888));
            c.addComponent(null, key);
            c.keys.addElement(key);
        }
    }

    static int getKeyState(Controller c)
    {
        return c.state;
    }

    static int getCurrentMode(Controller c)
    {
        return c.mode;
    }

    /** The name of the mode after the given one */
    static String describeNext(Controller c, int mode)
    {
        return NAMES[(mode + 1) % NAMES.length];
    }

    static ItemContainer getModeButton(Controller c)
    {
        return c.fixed[0];
    }

    /** Reads the look of the field and the keys again and repaints */
    public void refresh()
    {
        for(int i = 0; i < keys.size(); i++)
        {
            ((Component) keys.elementAt(i)).refreshAppearance();
        }
        input.refreshAppearance();
        refreshAppearance();
    }

    /** The pressed key shows its tooltip */
    public void pointerPressed(int x, int y)
    {
        super.pointerPressed(x, y);
        Component key = getFocused();
        if(key instanceof ItemContainer && key.contains(x, y))
        {
            tooltip.showTooltip((ItemContainer) key);
        }
    }

    public void pointerReleased(int x, int y)
    {
        super.pointerReleased(x, y);
        TooltipController.resetFlag(tooltip);
    }
}
