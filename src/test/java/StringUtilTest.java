import static org.junit.Assert.*;

import org.junit.Test;

public class StringUtilTest
{
    @Test(timeout = 5000)
    public void replacesEveryMatch()
    {
        // A replacement holding the searched text is not searched again
        assertEquals("aa", StringUtil.replaceAll("a", "a", "aa"));
        assertEquals("xaay.aa", StringUtil.replaceAll("xay.a", "a", "aa"));
        // A null replacement deletes
        assertEquals("xyz", StringUtil.replaceAll("x.y.z", ".", null));
        // An empty search text changes nothing
        assertEquals("xy", StringUtil.replaceAll("xy", "", "a"));
    }
}
