final class TooltipController implements StateHandler
{
	/** Nhãn hiển thị tooltip */
	private TextItem tooltip;
	/** Cờ cho biết tooltip có đang hiển thị */
	private boolean visible;
	/** Điều khiển các linh kiện */
	private final Controller controller;


    public TooltipController(Controller controller)
    {
        this.controller = controller;
        // Starts visible, so handle paints the empty label until resetFlag is called.
        visible = true;
        tooltip = new TextItem();
        tooltip.setUIID("VKBtooltip");
    }

    /** Hiển thị tooltip phía trên phím được cho */
    public final void showTooltip(ItemContainer item)
    {
        // Nothing happens when the key's text matches the current tooltip text.
        if(!tooltip.getText().equals(item.getText()))
        {
            visible = true;
            // Repaints the old area with a 2 px margin before moving, then repaints the new area.
            tooltip.repaint(tooltip.getAbsoluteX() - 2, tooltip.getAbsoluteY() - 2, 
                    tooltip.getWidth() + 4, tooltip.getHeight() + 4);
            tooltip.setText(item.getText());
            tooltip.setSize(tooltip.getPreferredSize());
            // Centred horizontally over the key.
            tooltip.setX(item.getAbsoluteX() + (item.getWidth() - tooltip.getWidth()) / 2);
            // Raised by four thirds of its height. For example, a 30 px tooltip sits 40 px above
            // the key top.
            tooltip.setY(item.getAbsoluteY() - (tooltip.getPreferredHeight() << 2) / 3);
            tooltip.repaint(tooltip.getAbsoluteX() - 2, tooltip.getAbsoluteY() - 2, 
                    tooltip.getPreferredWidth() + 4, tooltip.getPreferredHeight() + 4);
        }
    }

    /** Chỉ vẽ tooltip khi đang hiển thị */
    public final void handle(Painter painter, Input input)
    {
        if(visible)
        {
            tooltip.paint(painter);
        }
    }

    static void resetFlag(TooltipController controller)
    {
        // Hides the tooltip. It shows again only when showTooltip gets a different text.
        controller.visible = false;
        controller.tooltip.repaint();
    }
}
