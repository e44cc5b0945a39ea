/*
 * Checks that a RequestManager's worker thread fetches from the URL in the "endpoint" system
 * property and reports each result to its listener on the UI thread. A local HttpServer counts
 * every request in hits and always answers "hello", with status 500 for the path /fail. listen()
 * turns each listener event into a "type:body:onEdt" string in a queue, and next() waits up to
 * five seconds for one. Each test sets the property before it builds its manager.
 */
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RequestManagerTest
{
    /**
     * Started once for the class in setUp and stopped in tearDown, so both tests share it and the
     * static hits counter.
     */
    static HttpServer server;
    static final AtomicInteger hits = new AtomicInteger();
    static String base;

    @BeforeClass
    public static void setUp() throws Exception
    {
        Emulator.start();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            // Only /fail is answered with status 500, but it still carries the same five-byte
            // body.
            boolean fail = ex.getRequestURI().getPath().equals("/fail");
            byte[] body = "hello".getBytes("UTF-8");
            ex.sendResponseHeaders(fail ? 500 : 200, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void tearDown()
    {
        server.stop(0);
    }

    /** Each event as "type:body:onEdt" */
    static BlockingQueue<String> listen(RequestManager manager)
    {
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        // The cast picks PendingAction as the lambda's type, and a null response is written as the
        // text "null".
        RequestManager.getListener(manager).addListener((PendingAction) (type, response) ->
            events.add(type + ":" + (response == null ? null : response.getBody()) + ":"
                + AppManager.getInstance().isEdt()));
        return events;
    }

    static String next(BlockingQueue<String> events) throws InterruptedException
    {
        // poll returns null on timeout, which becomes an assertion failure instead of a hang.
        String event = events.poll(5, TimeUnit.SECONDS);
        assertNotNull("no event", event);
        return event;
    }

    @Test
    public void requestsReachListenerOnUiThread() throws Exception
    {
        System.setProperty("endpoint", base + "/");
        RequestManager manager = new RequestManager();
        BlockingQueue<String> events = listen(manager);
        hits.set(0);

        // Code 1 yields a response event with the body; the 300 ms wait then shows that a delay of
        // -1 makes exactly one request.
        manager.thread.postRequest(1, -1);
        assertEquals("response:hello:true", next(events));
        // -1: nothing more until the next post
        Thread.sleep(300);
        assertEquals(1, hits.get());
        assertTrue(events.isEmpty());

        // Code 2 also reaches the server, so hits becomes 2, but it is reported as a complete
        // event with no response.
        manager.thread.postRequest(2, -1);
        assertEquals("complete:null:true", next(events));
        assertEquals(2, hits.get());

        // A positive delay repeats the request until another post
        manager.thread.postRequest(1, 50);
        for(int i = 0; i < 3; i++)
        {
            assertEquals("response:hello:true", next(events));
        }
        manager.thread.postRequest(2, -1);
        // Drains the response events from the 50 ms repeats that arrived before the complete
        // event.
        while(!next(events).startsWith("complete"))
        {
        }
        // No new hits in the 300 ms after complete show that the second post stopped the
        // repeating.
        int count = hits.get();
        Thread.sleep(300);
        assertEquals(count, hits.get());
        assertTrue(events.isEmpty());
    }

    @Test
    public void noEndpointDropsAndFailedFetchGivesNull() throws Exception
    {
        System.setProperty("endpoint", base + "/fail");
        RequestManager manager = new RequestManager();
        BlockingQueue<String> events = listen(manager);

        manager.thread.postRequest(1, -1);
        // A 500 status still produces an event, but its response body is null.
        assertEquals("response:null:true", next(events));

        // With no endpoint set and hits cleared, a post must make no request and send no event.
        System.clearProperty("endpoint");
        hits.set(0);
        manager.thread.postRequest(1, -1);
        Thread.sleep(300);
        assertEquals(0, hits.get());
        assertTrue(events.isEmpty());
    }
}
