/**
 * An action with its source; a consumed event goes no further.
 */
public class ActionEvent
{
    private final Object source;
    private boolean consumed;


    public ActionEvent(Object source)
    {
        this.source = source;
    }

    public Object getSource()
    {
        return source;
    }

    public void consume()
    {
        consumed = true;
    }

    public boolean isConsumed()
    {
        return consumed;
    }
}
