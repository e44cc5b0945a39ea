/*
 * Parses text through JsonTokener into JsonArray. Checks that whole numbers come back as Integer
 * and decimals as Double, that string escapes are decoded, and that arrays nest. Also covers get
 * throwing for a JSON null and for an index past the end, the lenient separators, and the exact
 * syntax-error messages.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class JsonArrayTest
{
    static JsonArray parse(String text) throws JsonException
    {
        return new JsonArray(new JsonTokener(text));
    }

    @Test
    public void readsValuesAndNestedArrays() throws Exception
    {
        JsonArray array = parse(" [1, \"a\\\"\\n\\u0041\", true, null, [2], -2.5, false]");
        assertEquals(7, array.length());
        assertEquals(Integer.valueOf(1), array.get(0));
        assertEquals("a\"\nA", array.get(1));
        assertEquals(Boolean.TRUE, array.get(2));
        assertEquals(Integer.valueOf(2), ((JsonArray) array.get(4)).get(0));
        assertEquals(Double.valueOf(-2.5), array.get(5));
        assertEquals(Boolean.FALSE, array.get(6));
        // JSON null is stored as null, so get throws
        try
        {
            array.get(3);
            fail();
        }
        catch(JsonException e)
        {
        }
        try
        {
            array.get(7);
            fail();
        }
        catch(JsonException e)
        {
        }
    }

    @Test
    public void separatorForms() throws Exception
    {
        // A leading comma gives an element before the 1, a semicolon separates like a comma, and a
        // comma just before ] adds nothing.
        JsonArray array = parse("[,1]");
        assertEquals(2, array.length());
        assertEquals(Integer.valueOf(1), array.get(1));
        array = parse("[1;2,]");
        assertEquals(2, array.length());
        assertEquals(Integer.valueOf(2), array.get(1));
        assertEquals(0, parse("[]").length());
    }

    @Test
    public void badTextThrowsSyntaxError()
    {
        // Positions count from 1: "[1 2]" fails at the 2, the fourth character, and "[1" fails at
        // 3, just past the end.
        String[][] cases = {
            {"{}", "A JSONArray text must start with '[' at character 1"},
            {"[1 2]", "Expected a ',' or ']' at character 4"},
            {"[\"a]", "Unterminated string at character 5"},
            {"[1,x]", "Missing value at character 4"},
            {"[1", "Expected a ',' or ']' at character 3"},
        };
        for(String[] c : cases)
        {
            try
            {
                parse(c[0]);
                fail(c[0]);
            }
            catch(JsonException e)
            {
                assertEquals(c[0], c[1], e.getMessage());
            }
        }
    }
}
