/*
 * Boots the MIDlet afresh for each of the six picture pages, shows the page, runs its Exit command
 * through the soft key and waits until the emulator's launcher is the current MIDlet again.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitOnEveryPictureScreenEndsTheMidlet() {
        for (String page : new String[] {"home", "pic2", "pic3", "pic4", "pic5", "pic6"}) {
            // A fresh boot is needed because the previous Exit ended the MIDlet.
            Emulator.boot();
            Dpictures midlet = Emulator.midlet();
            Emulator.show(page);
            Emulator.command("Exit");
            Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
            assertTrue(page, MIDletBridge.getCurrentMIDlet() instanceof org.microemu.app.launcher.Launcher);
        }
    }
}
