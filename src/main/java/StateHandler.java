/**
 * A per-state paint hook. TooltipController implements it to draw its tooltip.
 */
public interface StateHandler
{
    /** Vẽ nội dung bằng painter được cho */
    public void handle(Painter painter, Input input);
}
