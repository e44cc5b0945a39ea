/*
 * Holds one shared instance with a theme table, preset with default colours keyed by UIID and
 * property, and an optional localisation bundle. setThemeProps merges new constants over the
 * defaults, and getColor and getBoolean read them, falling back to the caller's default when a key
 * is absent.
 */
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Theme constants and the localisation bundle.
 */
public final class Settings
{
    private static Settings instance = new Settings();
    /** Theme constants; colours are hex strings under UIID.fgColor and UIID.bgColor */
    private final Hashtable theme = new Hashtable();
    /** Localisation table, none until one is set */
    private Hashtable bundle;


    private Settings()
    {
        theme.put("Screen.bgColor", "ffffff");
        theme.put("PictureItem.bgColor", "dddddd");
        theme.put("ListRendererFocus.fgColor", "ffffff");
        theme.put("ListRendererFocus.bgColor", "3366cc");
        theme.put("VKBtooltip.bgColor", "ffffcc");
        theme.put("VKBTextInput.bgColor", "ffffff");
    }

    public static Settings getInstance()
    {
        return instance;
    }

    /** Adds the given constants to the theme */
    public final void setThemeProps(Hashtable props)
    {
        for(Enumeration e = props.keys(); e.hasMoreElements();)
        {
            Object key = e.nextElement();
            // An existing key is overwritten, so the most recent call wins.
            theme.put(key, props.get(key));
        }
    }

    public final boolean getBoolean(String key, boolean defaultValue)
    {
        Object value = theme.get(key);
        // Any stored value other than "true" reads as false rather than as the default.
        return value == null ? defaultValue : "true".equals(value.toString());
    }

    public final int getColor(String key, int defaultValue)
    {
        Object value = theme.get(key);
        // Values parse as hex, so "3366cc" gives 0x3366cc; text that is not hex makes parseInt
        // throw NumberFormatException.
        return value == null ? defaultValue : Integer.parseInt(value.toString(), 16);
    }

    public final Hashtable getBundle()
    {
        return bundle;
    }

    public final void setBundle(Hashtable bundle)
    {
        this.bundle = bundle;
    }
}
