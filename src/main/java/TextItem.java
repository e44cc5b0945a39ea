/*
 * Draws one line of text inside the component's inset, with an optional icon before it, and either
 * shortens the text with a trailing "..." or, once scrolling is started, moves it sideways.
 * animate advances the shared offset field and paint reads it, drawing the text shifted left plus
 * a second copy 20 pixels behind it so the run wraps around. iconWidth feeds sizing, animation and
 * painting alike, so all three agree on the room left for text.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A one-line label with an optional icon before the text.
 */
public class TextItem extends Component
{
    private static final int GAP = 2;
    private String text;
    private ImageLoader icon;
    /** Graphics.LEFT, HCENTER or RIGHT */
    private int alignment = Graphics.LEFT;
    private boolean ellipsis = true;
    private boolean scrolling;
    /** How far the running text has moved */
    private int offset;


    public TextItem()
    {
        this("");
    }

    public TextItem(String text)
    {
        this.text = text;
        setUIID("Label");
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        // Null becomes "" so the length and width measures can run, and offset returns to 0 so new
        // text starts unscrolled.
        this.text = text == null ? "" : text;
        offset = 0;
        repaint();
    }

    public void setIcon(ImageLoader icon)
    {
        this.icon = icon;
        repaint();
    }

    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
    }

    /** Text too long for the item ends in "..." */
    public void setEllipsis(boolean ellipsis)
    {
        this.ellipsis = ellipsis;
    }

    /** The text runs sideways while it is wider than the item */
    public void startScrolling()
    {
        scrolling = true;
    }

    private int iconWidth()
    {
        // The GAP of 2 pixels is added only when there is text to separate from the icon: a
        // 16-pixel icon gives 18 with "Hi", 16 with "", and 0 when there is no icon.
        return icon == null ? 0 : icon.getWidth() + (text.length() > 0 ? GAP : 0);
    }

    public boolean animate()
    {
        int textWidth = Font.getDefaultFont().stringWidth(text);
        // Returns false, leaving offset unchanged, when scrolling was never started or the text
        // fits the width left after both insets and the icon.
        if(!scrolling || textWidth <= getWidth() - 2 * inset() - iconWidth())
        {
            return false;
        }
        // Moves 2 pixels per call and wraps at the text width plus the 20-pixel gap paint uses:
        // with a 100-pixel text the offset runs 2, 4, up to 118, then back to 0.
        offset = (offset + 2) % (textWidth + 20);
        return true;
    }

    protected Input calcPreferredSize()
    {
        Font font = Font.getDefaultFont();
        int h = Math.max(font.getHeight(), icon == null ? 0 : icon.getHeight());
        return new Input(0, 0, iconWidth() + font.stringWidth(text) + 2 * inset(), h + 2 * inset());
    }

    public void paint(Painter painter)
    {
        super.paint(painter);
        Graphics g = painter.getGraphics();
        Font font = Font.getDefaultFont();
        int in = inset();
        int x = getAbsoluteX() + in;
        int y = getAbsoluteY() + in;
        int w = getWidth() - 2 * in;
        int h = getHeight() - 2 * in;
        g.clipRect(x, y, w, h);
        String shown = text;
        int textWidth = font.stringWidth(shown);
        int room = w - iconWidth();
        // Characters are dropped one at a time until the text plus "..." fits; if nothing fits,
        // only "..." is shown and the clip cuts it.
        if(ellipsis && !scrolling && textWidth > room)
        {
            while(shown.length() > 0 && font.stringWidth(shown + "...") > room)
            {
                shown = shown.substring(0, shown.length() - 1);
            }
            shown = shown + "...";
            textWidth = font.stringWidth(shown);
        }
        // Capped at w so centring or right alignment never moves x left of the content edge when
        // the text overflows; with w 100 and used 60, centring adds 20.
        int used = Math.min(iconWidth() + textWidth, w);
        if((alignment & Graphics.HCENTER) != 0)
        {
            x += (w - used) / 2;
        }
        else if((alignment & Graphics.RIGHT) != 0)
        {
            x += w - used;
        }
        if(icon != null)
        {
            g.drawImage(icon.image, x, y + (h - icon.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            x += iconWidth();
        }
        g.setFont(font);
        g.setColor(isEnabled() ? getStyle().fgColor : 0x888888);
        int ty = y + (h - font.getHeight()) / 2;
        g.drawString(shown, x - offset, ty, Graphics.TOP | Graphics.LEFT);
        // The second copy starts textWidth + 20 to the right of the first, so it slides in as the
        // first slides out; none is needed while offset is 0.
        if(offset > 0)
        {
            g.drawString(shown, x - offset + textWidth + 20, ty, Graphics.TOP | Graphics.LEFT);
        }
    }
}
