/*
 * Builds a help page that does not scroll: a picture banner sits at the top and read-only help
 * text fills the centre, with two commands both labelled Home. The screen registers itself as
 * command listener, so both Home commands reach actionPerformed. That method compares the event
 * source by identity against each command. On a match it writes "home" into the shared
 * Dpictures.nextPage field and then builds an AdScreen with a zone id and a mid show position.
 */
import java.util.Hashtable;

public final class HelpScreen extends Screen
    implements ActionListener
{
	/**
	 * Shared object whose nextPage field this screen writes before it creates an ad.
	 */
	private Dpictures dpictures;
	private MenuItem homeCommand;
	private MenuItem homeCommandTwo;
	private PictureItem banner;
	
    /**
     * Shows read-only help text under the banner, with no caption below.
     */
    public HelpScreen(Dpictures dpictures)
    {
        
        this.dpictures = dpictures;
        setTitle("Help & About");
        setLayout(new ScreenLayout());
        setScrollable(false);
         
        TextScreen helpText = new TextScreen();
    	 helpText.setText("AppName:\n3D pictures.\n\nUsage:\nThis application helps you see things in a different angle as well as helping you see and feel expressions behind the creations by the artist.\n\nUpdates:\nUpdates are done every day, to keep you constantly appreciating new art\n\nVersion:\n1.0\n\nAppDeveloper\nAlex Rivera.\n\n\n\n");
    	 helpText.setEditable(false);
    	 // The text block asks for the whole display height, even though the banner takes space
    	 // above it in the same layout.
    	 helpText.setPreferredHeight(getHeight());
    	 
    	 TextItem textItemHelper = new TextItem("Click Picture To See The Next Picture...");
   	     textItemHelper.startScrolling();
   	   
         banner = new PictureItem(dpictures);
         banner.prepare();
         banner.setPreferredWidth(getWidth());
         // Integer division gives the banner one thirteenth of the height, for example 320 / 13 =
         // 24 px.
         banner.setPreferredHeight(getHeight() / 13);
         banner.getStyle().setMargin(0);
        
        // Two distinct MenuItem objects carry the same label and are both added, and either one
        // takes the same path in actionPerformed.
        homeCommand = new MenuItem("Home");
        homeCommandTwo = new MenuItem("Home");
       
        addComponent("North", banner);
        addComponent("Center", helpText);
        
        addCommand(homeCommand);
        addCommand(homeCommandTwo);
        setCommandListener(this);
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
    	 // Either Home command sets nextPage to home and shows a mid-position ad.
    	 if(actionevent.getSource() == homeCommand || actionevent.getSource() == homeCommandTwo)
         {
         	// The destination is stored before the AdScreen is constructed, so it is already set
         	// when the ad screen is created.
         	dpictures.nextPage = "home";
         	Hashtable options = new Hashtable();
             options.put("zoneId", "YOUR_ZONE_ID");
             options.put("showAt", "mid");
             new AdScreen(dpictures, options);
         }
    }

}
