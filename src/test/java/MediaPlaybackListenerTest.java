/*
 * Drives MediaPlaybackListener with a proxy Player that records each call except getMediaTime, by
 * its first argument or, for calls without arguments, by its name. It returns 0 for long results
 * and null otherwise. The constructor must pass the listener to the player. A register and a
 * "started" event together record one start. Then either end of media or an error stops and closes
 * the player once, and later events and registers record nothing more.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.media.Player;
import org.junit.Test;

public class MediaPlaybackListenerTest
{
    @Test
    public void endOrErrorStopsAndClosesOnce()
    {
        for(String event : new String[] {"endOfMedia", "error"})
        {
            List<Object> calls = new ArrayList<>();
            Player player = (Player) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Player.class}, (proxy, method, args) -> {
                    if(!method.getName().equals("getMediaTime"))
                    {
                        calls.add(args == null ? method.getName() : args[0]);
                    }
                    return method.getReturnType() == long.class ? (Object) 0L : null;
                });
            MediaPlaybackListener listener = new MediaPlaybackListener(player);
            assertEquals(listener, calls.get(0));
            calls.clear();

            listener.register();
            listener.playerUpdate(player, "started", null);
            assertEquals("[start]", calls.toString());
            listener.playerUpdate(player, event, null);
            listener.playerUpdate(player, "endOfMedia", null);
            listener.register();
            assertEquals(event, "[start, stop, close]", calls.toString());
        }
    }
}
