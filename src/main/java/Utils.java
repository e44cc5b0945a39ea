import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;

final class Utils
{
    /** What a fetch has open; left set when it fails, for cleanUp */
    private static InputConnection connection;
    private static InputStream stream;


    /** The body at url, or null when it cannot be read */
    static String fetch(String url)
    {
        try
        {
            connection = (InputConnection)Connector.open(url, Connector.READ);
            stream = connection.openInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int c;
            while((c = stream.read()) != -1)
            {
                out.write(c);
            }
            stream.close();
            stream = null;
            connection.close();
            connection = null;
            return new String(out.toByteArray(), "UTF-8");
        }
        catch(Exception e)
        {
            return null;
        }
    }

    /** Closes what a failed fetch left open */
    static void cleanUp()
    {
        try
        {
            if(stream != null)
            {
                stream.close();
            }
            if(connection != null)
            {
                connection.close();
            }
        }
        catch(Exception e)
        {
        }
        stream = null;
        connection = null;
    }
}
