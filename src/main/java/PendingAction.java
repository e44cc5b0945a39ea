/**
 * StateRestorer calls accept with a type string and a Response.
 */
public interface PendingAction
{
	
    /** Xử lí phản hồi */
    public abstract void accept(String type, Response response);
}
