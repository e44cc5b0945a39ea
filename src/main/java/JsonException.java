/**
 * 解析JSON时抛出的异常。
 */
public final class JsonException
    extends Exception
{
    /**
     * Carries only a message, which is passed unchanged to Exception's constructor.
     */
    public JsonException(String s)
    {
        super(s);
    }
}
