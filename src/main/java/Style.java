/**
 * Colours, border, margin and padding of a component.
 */
public final class Style
{
    int fgColor;
    /** -1 leaves the background transparent */
    int bgColor = -1;
    ColorUtil border;
    int margin;
    int padding = 1;


    public final void setBorder(ColorUtil border)
    {
        this.border = border;
    }

    public final void setMargin(int margin)
    {
        this.margin = margin;
    }

    public final void setPadding(int padding)
    {
        this.padding = padding;
    }
}
