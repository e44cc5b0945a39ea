/*
 * Handles a picture click by setting dpictures.nextPage to "pic6" and then constructing a
 * mid-position AdScreen with a zone id. Only dpictures is retained.
 */
import java.util.Hashtable;

final class SetPictureSixHandler
    implements ActionListener
{
	private final Dpictures dpictures;


    SetPictureSixHandler(PictureMenuScreen screen, Dpictures dpictures)
    {
    	this.dpictures = dpictures;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
    	dpictures.nextPage = "pic6";
        Hashtable options = new Hashtable();
        options.put("zoneId", "YOUR_ZONE_ID");
        options.put("showAt", "mid");
        new AdScreen(dpictures, options);
    }

}
