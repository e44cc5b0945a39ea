/*
 * Handles a click by storing "pic3" in the shared dpictures.nextPage field before constructing a
 * mid-position AdScreen with a zone id. The screen argument is not kept.
 */
import java.util.Hashtable;

final class SetPictureThreeHandler
    implements ActionListener
{
	private final Dpictures dpictures;


    SetPictureThreeHandler(PictureScreen2 screen, Dpictures dpictures)
    {
    	this.dpictures = dpictures;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
    	dpictures.nextPage = "pic3";
        Hashtable options = new Hashtable();
        options.put("zoneId", "YOUR_ZONE_ID");
        options.put("showAt", "mid");
        new AdScreen(dpictures, options);
    }

}
