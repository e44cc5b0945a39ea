import java.util.Vector;

/**
 * A JSONArray is an ordered sequence of values. Its external text form is a string wrapped in square brackets with commas separating the values.
 */
public final class JsonArray {
    private Vector items;

    /**
     * Construct an empty JsonArray.
     */
    public JsonArray() {
        items = new Vector();
    }


    /**
     * Construct a JsonArray from a source JsonTokener.
     *
     * @param tokener A JsonTokener object containing the source string.
     * @throws JsonException If there is a syntax error.
     */
    public JsonArray(JsonTokener tokener) throws JsonException {
        this();
        // Whitespace is skipped, and the first significant character must be '['.
        if (tokener.nextClean() != '[') {
            throw tokener.syntaxError("A JSONArray text must start with '['");
        }
        // An immediate ']' gives an empty array.
        if (tokener.nextClean() == ']') {
            return;
        }
        tokener.back();
        for (;;) {
            // A comma where a value is expected stores null, so "[,1]" holds null and 1.
            if (tokener.nextClean() == ',') {
                tokener.back();
                items.addElement(null);
            } else {
                tokener.back();
                items.addElement(tokener.nextValue());
            }
            switch (tokener.nextClean()) {
                case ',':
                // Semicolons are accepted like commas. A separator followed by ']' ends the array,
                // so a trailing comma adds no element.
                case ';':
                    if (tokener.nextClean() == ']') {
                        return;
                    }
                    tokener.back();
                    break;
                case ']':
                    return;
                default:
                    throw tokener.syntaxError("Expected a ',' or ']'");
            }
        }
    }


    /**
     * Get the object value associated with an index.
     * @param index The index must be between 0 and length() - 1.
     * @return An object value.
     * @throws JsonException If there is no value for the index.
     */
    public Object get(int index) throws JsonException {
        // Out-of-range indexes and stored nulls both throw, so elided entries cannot be read with
        // get.
        Object object = index >= 0 && index < items.size() ? items.elementAt(index) : null;
        if (object == null) {
            throw new JsonException("JSONArray[" + index + "] not found.");
        }
        return object;
    }


    /**
     * Get the number of elements in the JSONArray, included nulls.
     *
     * @return The length (or size).
     */
    public int length() {
        // Null entries are counted too.
        return items.size();
    }
}
