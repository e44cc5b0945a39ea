/*
 * Checks the LayoutConfig defaults and its column count for a 245-pixel width, and that
 * FrameTimerTask.run moves currentFrame up to lastFrame and then wraps to 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class FrameTimerTaskTest
{
    @Test
    public void defaultsAndColumns()
    {
        LayoutConfig config = new LayoutConfig(245, 0, 0, 0, 0);
        assertEquals(250L, config.delayMillis);
        assertEquals(30, config.retryCount);
        assertEquals(10, config.spacing);
        assertEquals(0xba55d3, config.color);
        assertEquals(5, config.padding);
        assertEquals(19, config.columns);
    }

    @Test
    public void taskCyclesFrames()
    {
        LayoutConfig config = new LayoutConfig(176, 0, 0, 0, 0);
        config.lastFrame = 3;
        FrameTimerTask task = new FrameTimerTask(config);
        StringBuilder frames = new StringBuilder();
        for(int i = 0; i < 8; i++)
        {
            task.run();
            frames.append(config.currentFrame);
        }
        // With lastFrame 3, eight runs go 1, 2, 3, 0 and repeat, wrapping twice.
        assertEquals("12301230", frames.toString());
    }
}
