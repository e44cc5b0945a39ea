/**
 * animate reports the component state, and paint draws it with the given painter.
 */
public interface Dismissable
{
    /** Kiểm tra trạng thái của linh kiện */
	public abstract boolean animate();
	
    /** Vẽ linh kiện */
	public abstract void paint(Painter painter);
}
