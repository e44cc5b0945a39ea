import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad service's banner strip: an empty strip that fetches no ad.
 */
public final class PictureItem extends Component
{
    public PictureItem(MIDlet midlet)
    {
        setUIID("PictureItem");
    }

    /** The real banner fetches its ad here; the stand-in has none to fetch */
    public void prepare()
    {
    }
}
