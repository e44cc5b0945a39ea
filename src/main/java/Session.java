/**
 * A screen transition; create() gives the one with no animation.
 */
public final class Session
{
    private Session()
    {
    }

    public static Session create()
    {
        return new Session();
    }
}
