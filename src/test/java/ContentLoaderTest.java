/*
 * Runs ContentLoader through StartupThread on the emulator's in-memory record store, with the
 * address to fetch taken from the endpoint system property. With no stored copy, or with a fetch
 * that fails, the status is 1 and there is no content. A full load gives status 0 and the decoded
 * body, and a later cache-only run returns the stored body without a request. The two tests share
 * the store, so they run in name order.
 */
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** In order: the record store starts empty and the first test must see that */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ContentLoaderTest
{
    @BeforeClass
    public static void setUp()
    {
        Emulator.start();
    }

    static ContentLoader run(boolean cacheOnly) throws InterruptedException
    {
        ContentLoader loader = new ContentLoader();
        Thread thread = new StartupThread(loader, cacheOnly);
        thread.start();
        // The join is bounded at 10 seconds, and the assertion turns a hung load into a failure.
        thread.join(10000);
        assertFalse(thread.isAlive());
        return loader;
    }

    @Test
    public void a_noCopyOrFailedFetchEndsWithStatusOne() throws Exception
    {
        ContentLoader loader = run(true);
        assertEquals(1, loader.getStatus());
        assertNull(loader.getContent());

        // Nothing listens on this port once the socket is closed
        ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        System.setProperty("endpoint", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        socket.close();
        loader = run(false);
        assertEquals(1, loader.getStatus());
        assertNull(loader.getContent());
    }

    @Test
    public void b_fullLoadKeepsCopyForCacheOnly() throws Exception
    {
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Each response carries its request count and a non-ASCII character, so the assertions
            // can tell which fetch a copy came from and that it was decoded as UTF-8.
            byte[] body = ("content " + hits.incrementAndGet() + " \u00e9").getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        System.setProperty("endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ContentLoader loader = run(false);
        assertEquals(0, loader.getStatus());
        assertEquals("content 1 \u00e9", loader.getContent());
        // A second full load replaces the copy
        assertEquals("content 2 \u00e9", run(false).getContent());
        server.stop(0);

        // The server is stopped, and hits is still 2, so this content must come from the kept copy
        // of the second load.
        loader = run(true);
        assertEquals(0, loader.getStatus());
        assertEquals("content 2 \u00e9", loader.getContent());
        assertEquals(2, hits.get());
    }
}
