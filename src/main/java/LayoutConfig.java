/*
 * Holds layout and timing settings in fields. The constructor sets most of them to constants and
 * derives the column count from the screen width.
 */
import java.util.Timer;

public final class LayoutConfig
{
	/** Độ trễ tính bằng mili giây */
    public long delayMillis;
    public int retryCount;
    int padding;
    int color;
    int spacing;
    int columns;
    int rows;
    Timer timer;
    int currentFrame;
    int lastFrame;


    public LayoutConfig(int screenWidth, int sbw, int sbh, int width, int height)
    {
    	delayMillis = 250L;
    	retryCount = 0;
    	padding = 0;
    	color = 0;
    	spacing = 0;
    	columns = 0;
    	rows = 0;
    	timer = null;
        retryCount = 30;
        spacing = 10;
        color = 0xba55d3;
        padding = 5;
        // For example, a width of 240 gives (240 - 5) / 10 - 5 = 23 - 5 = 18 columns under integer
        // division.
        columns = (screenWidth - 5) / 10 - 5;
    }
}
