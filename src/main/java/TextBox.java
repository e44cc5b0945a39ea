import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.TextField;

/**
 * A one-line field typed on the keypad: multi-tap characters at the cursor.
 */
public class TextBox extends TextScreen
{
    /** How long the same key still changes the character, in ms */
    private static final int PENDING_TIME = 1000;
    /** The characters of the keys 0 to 9 */
    private static final String[] KEYS = {" 0", ".,?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
    private int cursor;
    private int lastKey;
    private long lastKeyTime;
    /** The character before the cursor may still change */
    private boolean pendingCommit;
    /** A keypad key is held down */
    private boolean pressed;
    private final MenuItem commitCommand = new StartStopCommand(this, "OK", 1);
    private final MenuItem eraseCommand = new StartStopCommand(this, "Clear", 2);
    /** The screen's back command while erase replaces it */
    private MenuItem back;


    public int getCursorPosition()
    {
        return cursor;
    }

    /** Moving the cursor commits the pending character */
    public void setCursorPosition(int index)
    {
        cursor = index;
        pendingCommit = false;
        repaint();
    }

    /** Removes the character before the cursor */
    public void erase()
    {
        int at = cursor;
        if(at > 0)
        {
            setText(getText().substring(0, at - 1) + getText().substring(at));
            setCursorPosition(at - 1);
        }
    }

    /** New text puts the cursor at its end */
    public void setText(String text)
    {
        super.setText(text);
        setCursorPosition(getText().length());
    }

    /** A field typed on the virtual keyboard opens no editor */
    public boolean isKeyboardInput()
    {
        return false;
    }

    public boolean isEditable()
    {
        return super.isEditable() && !isKeyboardInput();
    }

    /** The constraint decides: NUMERIC only digits, DECIMAL digits and one '.' */
    public boolean isValidInput(String s)
    {
        int constraint = getConstraint() & TextField.CONSTRAINT_MASK;
        if(constraint != TextField.NUMERIC && constraint != TextField.DECIMAL)
        {
            return true;
        }
        boolean dot = constraint == TextField.NUMERIC;
        for(int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if(c == '.' && !dot)
            {
                dot = true;
            }
            else if(c < '0' || c > '9')
            {
                return false;
            }
        }
        return true;
    }

    /** Puts the character over the text from at to the cursor; false when refused */
    final boolean insert(int at, char c)
    {
        String text = getText();
        String next = text.substring(0, at) + c + text.substring(cursor);
        if(!isValidInput(next))
        {
            return false;
        }
        setText(next);
        setCursorPosition(at + 1);
        return true;
    }

    /** Ends the pending character */
    public void commit()
    {
        setCursorPosition(cursor);
    }

    /** Keypad keys type at the cursor; the same key again cycles the pending character */
    public boolean keyPressed(int keyCode)
    {
        // Key codes are the characters themselves
        String chars = keyCode >= '0' && keyCode <= '9' ? KEYS[keyCode - '0']
            : keyCode == '*' || keyCode == '#' ? String.valueOf((char) keyCode) : null;
        if(chars == null || !isEditable())
        {
            return super.keyPressed(keyCode);
        }
        pressed = true;
        // animate() ends the pending character when the time runs out
        boolean cycle = pendingCommit && keyCode == lastKey;
        int at = cycle ? cursor - 1 : cursor;
        int start = cycle ? chars.indexOf(getText().charAt(at)) + 1 : 0;
        for(int i = 0; i < chars.length(); i++)
        {
            if(insert(at, chars.charAt((start + i) % chars.length())))
            {
                lastKey = keyCode;
                lastKeyTime = System.currentTimeMillis();
                pendingCommit = true;
                return true;
            }
        }
        pendingCommit = false;
        return true;
    }

    public boolean keyReleased(int keyCode)
    {
        if(pressed)
        {
            pressed = false;
            return true;
        }
        return super.keyReleased(keyCode);
    }

    /** Commits the pending character once the pending time has run out */
    public boolean animate()
    {
        if(pendingCommit && !pressed && System.currentTimeMillis() - lastKeyTime >= PENDING_TIME)
        {
            commit();
            return true;
        }
        return false;
    }

    /** While focused, commit and erase take the soft keys, erase as the back key */
    public void setFocus(boolean focus)
    {
        super.setFocus(focus);
        Screen screen = (Screen) parent;
        if(focus)
        {
            back = screen.getBackCommand();
            screen.setBackCommand(eraseCommand);
            screen.addCommand(commitCommand);
            screen.addCommand(eraseCommand);
        }
        else
        {
            screen.removeCommand(commitCommand);
            screen.removeCommand(eraseCommand);
            screen.setBackCommand(back);
        }
    }

    protected Input calcPreferredSize()
    {
        Input size = super.calcPreferredSize();
        size.height = Font.getDefaultFont().getHeight() + 2 * inset();
        return size;
    }

    /** Draws the cursor after the text */
    public void paint(Painter painter)
    {
        super.paint(painter);
        if(hasFocus() || isKeyboardInput())
        {
            int in = inset();
            int x = getAbsoluteX() + in + Font.getDefaultFont().substringWidth(getText(), 0, cursor);
            painter.getGraphics().drawLine(x, getAbsoluteY() + in, x, getAbsoluteY() + getHeight() - in - 1);
        }
    }

    static void setLastKeyTime(TextBox box, long time)
    {
        box.lastKeyTime = time;
    }

    static void setPendingCommit(TextBox box, boolean pending)
    {
        box.pendingCommit = pending;
    }

    static void setPressed(TextBox box, boolean pressed)
    {
        box.pressed = pressed;
    }
}
