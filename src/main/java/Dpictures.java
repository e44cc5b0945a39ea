import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: six pictures one after another, a help page, and ad placements between them.
 */
public final class Dpictures extends MIDlet
    implements AppLifecycle
{
	/** The screen that resumeMainApp shows: home, pic2 to pic6 or help */
	public String nextPage;
	public String picture1 = "/Dpictures/res/picture1.jpg";
	public String picture2 = "/Dpictures/res/picture2.jpg";
	public String picture3 = "/Dpictures/res/picture3.jpg";
	public String pictureFour = "/Dpictures/res/picture4.jpg";
	public String pictureFive = "/Dpictures/res/picture5.jpg";
	public String pictureSix = "/Dpictures/res/picture6.jpg";
	private boolean started;

    /** The first start goes through the start placement; a resume after pause keeps the screen */
    protected void startApp()
    {
        if(!started)
        {
            started = true;
            Hashtable options = new Hashtable();
            options.put("zoneId", "YOUR_ZONE_ID");
            options.put("showAt", "start");
            new AdScreen(this, options);
        }
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }

    public void constructorMainApp()
    {
        AppManager.getInstance().init(this);
    }

    public void startMainApp()
    {
        new MainScreen(this).show();
    }

    /** Shows the screen that nextPage names; home and anything else show MainScreen */
    public void resumeMainApp()
    {
        if("pic2".equals(nextPage))
        {
            new PictureScreen2(this).show();
        }
        else if("pic3".equals(nextPage))
        {
            new ThumbnailScreen(this).show();
        }
        else if("pic4".equals(nextPage))
        {
            new PictureMenuScreenTwo(this).show();
        }
        else if("pic5".equals(nextPage))
        {
            new PictureMenuScreen(this).show();
        }
        else if("pic6".equals(nextPage))
        {
            new PictureScreen(this).show();
        }
        else if("help".equals(nextPage))
        {
            new HelpScreen(this).show();
        }
        else
        {
            new MainScreen(this).show();
        }
    }
}
