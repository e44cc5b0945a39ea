import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class ScaledFramesTest
{
    @Test
    public void scalingByTwoSamplesCellMiddles()
    {
        Vector<Object> indices = new Vector<>();
        Vector<Object> rows = new Vector<>();
        indices.add(5);
        rows.add(new byte[] {50, 51, 52, 53, 54, 55});
        indices.add(1);
        rows.add(new byte[] {10, 11, 12, 13, 14, 15});
        ScaledFrames original = new ScaledFrames(0, null, indices, rows, false);

        // Output rows 0, 1, 2 read source lines 1, 3, 5; line 3 is not stored
        ScaledFrames scaled = new ScaledFrames(1, null, original, 0x20000, 0x20000, 3, 3);
        assertArrayEquals(new byte[] {11, 13, 15}, ScaledFrames.findRow(scaled, 0));
        assertNull(ScaledFrames.findRow(scaled, 1));
        assertArrayEquals(new byte[] {51, 53, 55}, ScaledFrames.findRow(scaled, 2));
        // These equal the first and last output rows that found data, 0 and 2.
        assertEquals(0, scaled.minValue);
        assertEquals(2, scaled.maxValue);

        // Lines 1 and 3 are sampled from an original holding only line 5: no rows
        ScaledFrames none = new ScaledFrames(2, null, new ScaledFrames(0, null, new Vector<>(indices.subList(0, 1)),
            new Vector<>(rows.subList(0, 1)), false), 0x20000, 0x20000, 3, 2);
        assertNull(ScaledFrames.findRow(none, 0));
    }
}
