import java.util.Hashtable;

/**
 * Shows pictureSix across the whole screen. Tapping it goes through HomeLinkListener.
 */
public final class PictureScreen extends Screen
    implements ActionListener
{
	private Dpictures dpictures;
	private ItemContainer pictureBox;
	private PictureItem pictureView;
	private MenuItem exitCommand;
	private MenuItem helpCommand;
	
    public PictureScreen(Dpictures dpictures)
    {
        
        this.dpictures = dpictures;
        setLayout(new ScreenLayout());
        // Scrolling is off, so the strip, picture and banner must fit one screen.
        setScrollable(false);
        pictureBox = new ItemContainer();
        pictureBox
            .getStyle()
            .setBorder(ColorUtil.create(
                9,
                9,
                0xffffff));
        // The image is scaled to the full screen size, matching the preferred size set below.
        pictureBox.setIcon(
            ImageLoader
            .getImage(
               dpictures.pictureSix,
                true)
            .scaled(
                getWidth(),
                getHeight()));
        pictureBox.getStyle().setMargin(0);
        pictureBox.setPreferredWidth(getWidth());
        pictureBox.setPreferredHeight(getHeight());
        pictureBox.addActionListener(new HomeLinkListener(this, dpictures));
        
        
        TextItem textItemHelper = new TextItem("Click Picture To See The Next Picture...");
  	     textItemHelper.startScrolling();
  	   
        pictureView = new PictureItem(dpictures);
        pictureView.prepare();
        pictureView.setPreferredWidth(getWidth());
        // The picture strip takes one thirteenth of the screen height, for example 26 px on a 338
        // px screen.
        pictureView.setPreferredHeight(getHeight() / 13);
        pictureView.getStyle().setMargin(0);
        
        exitCommand = new MenuItem("Exit");
	    helpCommand = new MenuItem("Help");
        
       
        addComponent("North", pictureView);
        addComponent("Center", pictureBox);
        addComponent("South", textItemHelper);
       
        addCommand(exitCommand);
        addCommand(helpCommand);
        setCommandListener(this);
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
    	 // Exit shows an ad at the end position with timeout 60 and proceedTime 5. It leaves
    	 // nextPage unchanged.
    	 if(actionevent.getSource() == exitCommand)
    	 {
    		 Hashtable m = new Hashtable();
	         m.put("zoneId", "YOUR_ZONE_ID");
	         m.put("showAt", "end");
	         m.put("viewMandatory", "false");
	         m.put("timeout", "60");
	         m.put("proceedTime", "5");
	         new AdScreen(dpictures, m);
    	 }
    	 
    	 else if(actionevent.getSource() == helpCommand)
         {
         	// Help sets nextPage to help before creating a mid-position ad screen.
         	dpictures.nextPage = "help";
         	Hashtable m = new Hashtable();
             m.put("zoneId", "YOUR_ZONE_ID");
             m.put("showAt", "mid");
             new AdScreen(dpictures, m);
         }
    }

}
