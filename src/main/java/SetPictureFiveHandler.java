/*
 * Handles a picture click by storing "pic5" in the shared dpictures.nextPage field and then
 * building a mid-position AdScreen with a zone id. Only dpictures is kept from the constructor.
 */
import java.util.Hashtable;

final class SetPictureFiveHandler
    implements ActionListener
{
	private final Dpictures dpictures;


    SetPictureFiveHandler(PictureMenuScreenTwo screen, Dpictures dpictures)
    {
    	this.dpictures = dpictures;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
    	dpictures.nextPage = "pic5";
        Hashtable options = new Hashtable();
        options.put("zoneId", "YOUR_ZONE_ID");
        options.put("showAt", "mid");
        new AdScreen(dpictures, options);
    }

}
