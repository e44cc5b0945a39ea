/*
 * Shows one picture, dpictures.pictureFive scaled to the screen size, inside a clickable container
 * with a white border. A picture banner sits above it and a scrolling hint caption below. Clicking
 * the picture runs SetPictureSixHandler, which stores "pic6" as the next page and shows an ad. The
 * screen listens to its own Exit and Help commands: Exit shows an end-position ad with extra
 * timing options, and Help stores "help" in the shared nextPage field before a mid-position ad.
 */
import java.util.Hashtable;

public final class PictureMenuScreen extends Screen
    implements ActionListener
{
	/**
	 * Shared object whose nextPage field this screen and its click handler both write.
	 */
	private Dpictures dpictures;
	private ItemContainer pictureBox;
	private PictureItem banner;
	private MenuItem exitCommand;
	private MenuItem helpCommand;
	
    public PictureMenuScreen(Dpictures dpictures)
    {
        
        this.dpictures = dpictures;
        setLayout(new ScreenLayout());
        // Scrolling is off, so the banner, picture and caption must fit one screen.
        setScrollable(false);
        pictureBox = new ItemContainer();
        pictureBox
            .getStyle()
            .setBorder(ColorUtil.create(
                9,
                9,
                0xffffff));
        // The image is loaded through ImageLoader with the flag true, then scaled to exactly the
        // screen width and height.
        pictureBox.setIcon(
            ImageLoader
            .getImage(
               dpictures.pictureFive,
                true)
            .scaled(
                getWidth(),
                getHeight()));
        pictureBox.getStyle().setMargin(0);
        pictureBox.setPreferredWidth(getWidth());
        pictureBox.setPreferredHeight(getHeight());
        // A click on the picture is what moves on to the next picture.
        pictureBox.addActionListener(new SetPictureSixHandler(this, dpictures));
        
        
        // The caption scrolls its hint text; it is placed in the South slot below the picture.
        TextItem textItemHelper = new TextItem("Click Picture To See The Next Picture...");
  	     textItemHelper.startScrolling();
  	   
        banner = new PictureItem(dpictures);
        banner.prepare();
        banner.setPreferredWidth(getWidth());
        // The banner takes one thirteenth of the screen height, for example 26 px on a 338
        // px screen.
        banner.setPreferredHeight(getHeight() / 13);
        banner.getStyle().setMargin(0);
        
        exitCommand = new MenuItem("Exit");
	    helpCommand = new MenuItem("Help");
        
       
        addComponent("North", banner);
        addComponent("Center", pictureBox);
        addComponent("South", textItemHelper);
       
        // Both commands reach actionPerformed because the screen registers itself as listener, and
        // the source is matched by identity.
        addCommand(exitCommand);
        addCommand(helpCommand);
        setCommandListener(this);
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
    	 if(actionevent.getSource() == exitCommand)
    	 {
    		 // Exit leaves nextPage unchanged and passes string options: timeout "60", proceedTime
    		 // "5", viewMandatory "false".
    		 Hashtable options = new Hashtable();
	         options.put("zoneId", "YOUR_ZONE_ID");
	         options.put("showAt", "end");
	         options.put("viewMandatory", "false");
	         options.put("timeout", "60");
	         options.put("proceedTime", "5");
	         new AdScreen(dpictures, options);
    	 }
    	 
    	 else if(actionevent.getSource() == helpCommand)
         {
         	// The page name is stored before the ad screen is created.
         	dpictures.nextPage = "help";
         	Hashtable options = new Hashtable();
             options.put("zoneId", "YOUR_ZONE_ID");
             options.put("showAt", "mid");
             new AdScreen(dpictures, options);
         }
    }

}
