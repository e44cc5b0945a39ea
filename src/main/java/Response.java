/**
 * The body of a fetched page.
 */
public final class Response
{
    private final String body;


    public Response(String body)
    {
        // A null body is refused here, so getBody never returns null.
        if(body == null)
        {
            throw new IllegalArgumentException();
        }
        this.body = body;
    }

    public final String getBody()
    {
        return body;
    }
}
