/*
 * Shows multi-line text wrapped to the component width, scrolls it a whole line at a time with UP
 * and DOWN or by dragging, and, when editable, passes the component to AppManager.editString on a
 * FIRE release or a pointer release inside it. lines() rebuilds the wrap on every call from paint,
 * calcPreferredSize and scroll, so layout follows the current text and width. topLine, written by
 * scroll and read by paint, picks the first line drawn. The constraint and input modes are only
 * stored and returned here.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

/**
 * Multi-line text; when editable, a tap or FIRE edits it.
 */
public class TextScreen extends Component
{
    private String text = "";
    private boolean editable = true;
    /** A javax.microedition.lcdui.TextField constraint */
    private int constraint = TextField.ANY;
    private String[] inputModes;
    /** The first line shown */
    private int topLine;
    private int dragY;


    public TextScreen()
    {
        setUIID("TextArea");
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        // Null is stored as "" so lines() and erase can measure it.
        this.text = text == null ? "" : text;
        repaint();
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public boolean isEditable()
    {
        return editable;
    }

    public int getConstraint()
    {
        return constraint;
    }

    public void setConstraint(int constraint)
    {
        this.constraint = constraint;
    }

    public String[] getInputModes()
    {
        return inputModes;
    }

    public void setInputModes(String[] inputModes)
    {
        this.inputModes = inputModes;
    }

    public boolean isFocusable()
    {
        return true;
    }

    /** Removes the last character */
    public void erase()
    {
        if(text.length() > 0)
        {
            // Goes through setText so the shortened text is repainted.
            setText(text.substring(0, text.length() - 1));
        }
    }

    /** The text broken into lines that fit the width */
    private Vector lines()
    {
        Font font = Font.getDefaultFont();
        int width = getWidth() - 2 * inset();
        Vector lines = new Vector();
        int start = 0;
        // One pass per newline-separated paragraph; the <= lets text ending in a newline yield a
        // final empty line, so "a\n" gives "a" and "", and "" gives one empty line.
        while(start <= text.length())
        {
            int end = text.indexOf('\n', start);
            String paragraph = text.substring(start, end < 0 ? text.length() : end);
            // The cut shrinks from length - 1 until the prefix fits, never below 1, so each line
            // holds at least one character. It then moves back to the last space at or before it,
            // and that space is left out. With a width of three characters, "ab cd" shrinks the
            // cut from 4 to 3, finds the space at 2, adds "ab" and carries on with "cd".
            while(font.stringWidth(paragraph) > width && paragraph.length() > 1)
            {
                int cut = paragraph.length() - 1;
                while(cut > 1 && font.substringWidth(paragraph, 0, cut) > width)
                {
                    cut--;
                }
                int space = paragraph.lastIndexOf(' ', cut);
                // A space at index 0 is not used as a break, since it would give an empty line.
                cut = space > 0 ? space : cut;
                lines.addElement(paragraph.substring(0, cut));
                paragraph = paragraph.substring(space > 0 ? cut + 1 : cut);
            }
            lines.addElement(paragraph);
            if(end < 0)
            {
                break;
            }
            start = end + 1;
        }
        return lines;
    }

    protected Input calcPreferredSize()
    {
        Input size = super.calcPreferredSize();
        // Room for ten "M" characters is added to the width, and one font line per wrapped line,
        // at least one, to the height.
        size.width += Font.getDefaultFont().stringWidth("M") * 10;
        size.height += Font.getDefaultFont().getHeight() * Math.max(1, lines().size());
        return size;
    }

    public void paint(Painter painter)
    {
        super.paint(painter);
        Graphics g = painter.getGraphics();
        Font font = Font.getDefaultFont();
        int in = inset();
        g.setFont(font);
        g.setColor(getStyle().fgColor);
        Vector lines = lines();
        int y = getAbsoluteY() + in;
        for(int i = topLine; i < lines.size(); i++)
        {
            g.drawString((String) lines.elementAt(i), getAbsoluteX() + in, y, Graphics.TOP | Graphics.LEFT);
            y += font.getHeight();
        }
    }

    /** Moves the shown lines by the step; false at either end */
    private boolean scroll(int step)
    {
        // visible counts whole lines inside the insets, and the new top is held between 0 and
        // lines - visible. With 10 lines, 4 visible, topLine 5 and a step of 3, the top becomes
        // min(8, 6) = 6; when every line fits, the top stays 0.
        int visible = (getHeight() - 2 * inset()) / Font.getDefaultFont().getHeight();
        int top = Math.max(0, Math.min(topLine + step, lines().size() - visible));
        if(top == topLine)
        {
            // Returning false at either end leaves the key unused, so the caller can handle it.
            return false;
        }
        topLine = top;
        repaint();
        return true;
    }

    public boolean keyPressed(int keyCode)
    {
        int action = AppManager.getInstance().getGameAction(keyCode);
        if(action == Canvas.UP || action == Canvas.DOWN)
        {
            return scroll(action == Canvas.UP ? -1 : 1);
        }
        // FIRE is consumed on press only when editable; editing itself starts on the release.
        return action == Canvas.FIRE && isEditable();
    }

    public boolean keyReleased(int keyCode)
    {
        if(isEditable() && AppManager.getInstance().getGameAction(keyCode) == Canvas.FIRE)
        {
            AppManager.getInstance().editString(this);
            return true;
        }
        return false;
    }

    public void pointerPressed(int x, int y)
    {
        dragY = y;
    }

    /** Dragging a line's height scrolls by one line */
    public void pointerDragged(int x, int y)
    {
        // The drag is split into whole font lines, truncating toward zero: a 12-pixel font and a
        // 30-pixel drag upward give 2. dragY moves only when a step is taken, so smaller drags add
        // up until they reach a line.
        int step = (dragY - y) / Font.getDefaultFont().getHeight();
        if(step != 0)
        {
            scroll(step);
            dragY = y;
        }
    }

    public void pointerReleased(int x, int y)
    {
        // A release outside the bounds does not start editing.
        if(isEditable() && contains(x, y))
        {
            AppManager.getInstance().editString(this);
        }
    }
}
