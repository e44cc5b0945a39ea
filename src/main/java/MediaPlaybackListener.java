import java.util.Vector;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class MediaPlaybackListener
    implements PlayerListener
{
	/** Player.Theo mặc định đóng lại là sai */
    private boolean closed;
    /** Player đang phát */
    private Player player;
    private static Vector listeners;


    public MediaPlaybackListener(Player player)
    {
        this.player = player;
        player.addPlayerListener(this);
    }

    /** Đăng kí listener này và bắt đầu phát */
    public final void register()
    {
        // A closed listener never starts playback again.
        if(closed)
        {
            return;
        }
        try
        {
            // The shared list is created lazily, while additions and removals lock on the class.
            if(listeners == null)
            {
                listeners = new Vector();
            }
            synchronized(MediaPlaybackListener.class)
            {
                listeners.addElement(this);
            }
            player.start();
            return;
        }
        catch(MediaException mediaexception)
        {
            mediaexception.printStackTrace();
            // A start failure is logged and then rethrown unchecked.
            throw new RuntimeException(mediaexception.toString());
        }
    }

    /** Được gọi khi có sự kiện xảy ra với đối tượng Player này. API: nguồn nơi sự kiện phát sinh kiểu của sữ kiện duy nhất có thể xảy ra dữ liệu nếu kiểu sự kiện cụ thể */
    public void playerUpdate(Player player, String eventType, Object eventData)
    {
        if(closed)
        {
            return;
        }
        // Only end-of-media and error events tear the player down. Other events are ignored.
        if(END_OF_MEDIA.equals(eventType) || ERROR.equals(eventType) || "recordError".equals(eventType))
        {
            this.player.getMediaTime();
            try
            {
                // closed is set first, so later events and register calls return early.
                if(!closed)
                {
                    this.closed = true;
                    synchronized(MediaPlaybackListener.class)
                    {
                        listeners.removeElement(this);
                    }
                    try
                    {
                        // A failing stop is ignored so that close still runs.
                        this.player.stop();
                    }
                    catch(Throwable throwable1) { }
                    this.player.close();
                    this.player = null;
                }
                return;
            }
            catch(Throwable throwable)
            {
                return;
            }
        }
    }
}
