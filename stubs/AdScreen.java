import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad service's full-screen ad: it shows no ad and goes on at once, by "showAt":
 * "start" builds and starts the app, "mid" resumes it, "end" ends the MIDlet.
 */
public final class AdScreen
{
    public AdScreen(MIDlet midlet, Hashtable options)
    {
        String showAt = (String) options.get("showAt");
        AppLifecycle app = (AppLifecycle) midlet;
        if("start".equals(showAt))
        {
            app.constructorMainApp();
            app.startMainApp();
        }
        else if("mid".equals(showAt))
        {
            app.resumeMainApp();
        }
        else if("end".equals(showAt))
        {
            ((Dpictures) midlet).destroyApp(true);
            midlet.notifyDestroyed();
        }
    }
}
