/**
 * Reads JSON values from a string, one character at a time.
 */
public final class JsonTokener
{
    private final String text;
    /** Position of the next character */
    private int index;


    public JsonTokener(String text)
    {
        this.text = text;
    }

    /** The next character, 0 past the end */
    private char next()
    {
        // index still advances past the end, so back after a 0 returns index to the text's length.
        int i = index++;
        return i < text.length() ? text.charAt(i) : 0;
    }

    /** Steps back one character */
    public void back()
    {
        index--;
    }

    /** The next character that is not whitespace, 0 past the end */
    public char nextClean()
    {
        for(;;)
        {
            char c = next();
            // Space and every control character count as whitespace; 0 marks the end.
            if(c == 0 || c > ' ')
            {
                return c;
            }
        }
    }

    /** A string, number, Boolean, array, or null for JSON null */
    public Object nextValue() throws JsonException
    {
        char c = nextClean();
        if(c == '[')
        {
            // Leaves the '[' unread and hands this tokener to JsonArray at the bracket.
            back();
            return new JsonArray(this);
        }
        StringBuffer sb = new StringBuffer();
        if(c == '"')
        {
            for(;;)
            {
                c = next();
                if(c == '"')
                {
                    return sb.toString();
                }
                // 0 means the text ended, and a raw line break inside a string is refused.
                if(c == 0 || c == '\n' || c == '\r')
                {
                    throw syntaxError("Unterminated string");
                }
                // Any other escaped character, such as \" or \\, is kept as itself, so \q gives q.
                if(c == '\\')
                {
                    c = next();
                    if(c == 'b')
                    {
                        c = '\b';
                    }
                    else if(c == 't')
                    {
                        c = '\t';
                    }
                    else if(c == 'n')
                    {
                        c = '\n';
                    }
                    else if(c == 'f')
                    {
                        c = '\f';
                    }
                    else if(c == 'r')
                    {
                        c = '\r';
                    }
                    else if(c == 'u')
                    {
                        try
                        {
                            c = (char)Integer.parseInt(text.substring(index, index + 4), 16);
                        }
                        catch(RuntimeException e)
                        {
                            throw syntaxError("Illegal escape");
                        }
                        index += 4;
                    }
                }
                sb.append(c);
            }
        }
        // Anything else runs to the next separator or whitespace
        while(c > ' ' && ",;]".indexOf(c) < 0)
        {
            sb.append(c);
            c = next();
        }
        // Puts the stopping character back for the caller.
        back();
        String s = sb.toString();
        if(s.equals("true"))
        {
            return Boolean.TRUE;
        }
        if(s.equals("false"))
        {
            return Boolean.FALSE;
        }
        if(s.equals("null"))
        {
            return null;
        }
        try
        {
            // "42" gives an Integer, while "4.5" or "3000000000" falls through to Double; an empty
            // token, as from ",", fails both and gives "Missing value".
            return Integer.valueOf(s);
        }
        catch(NumberFormatException e)
        {
        }
        try
        {
            return Double.valueOf(s);
        }
        catch(NumberFormatException e)
        {
            throw syntaxError("Missing value");
        }
    }

    /** An exception naming the message and the position */
    public JsonException syntaxError(String message)
    {
        // index is one past the last character read.
        return new JsonException(message + " at character " + index);
    }
}
