/*
 * Drives the running MIDlet from its home page through Emulator. Covers the MainScreen layout, its
 * moving caption and soft keys, and the cycle of six picture screens reached by FIRE and taps.
 * Also covers Help and Home from each page, the strip asking the device to open a web address, and
 * how Screen commands map to device command types and priorities, with their actions on the UI
 * thread.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.Test;
import org.microemu.log.Logger;

public class PictureViewerTest {
    /** The placeholder pictures' colours, picture 1 to 6. */
    static final int[] COLOURS = {0xc0392b, 0xe67e22, 0xf1c40f, 0x27ae60, 0x2980b9, 0x8e44ad};

    @Before
    public void home() {
        // Showing home before each test makes every test start on MainScreen, whatever page the
        // previous one left.
        Emulator.start();
        Emulator.show("home");
    }

    @Test
    public void startShowsPictureStripRunningCaptionAndSoftKeys() throws Exception {
        Screen s = Emulator.current();
        assertTrue(s instanceof MainScreen);
        Component strip = s.getComponent("North"), picture = s.getComponent("Center");
        TextItem caption = (TextItem) s.getComponent("South");
        assertEquals(0, strip.getAbsoluteY());
        assertTrue(Emulator.near(COLOURS[0], Emulator.colourAt(picture)));
        assertEquals(s.getHeight(), caption.getAbsoluteY() + caption.getHeight());
        assertEquals("Click Picture To See The Next Picture...", caption.getText());
        // Snapshots 300 ms apart must differ from the caption's top row downward, which shows the
        // caption moving; pixels above it are not compared.
        int[] before = Emulator.snapshot();
        Thread.sleep(300);
        int[] after = Emulator.snapshot();
        int from = caption.getAbsoluteY() * s.getWidth();
        assertFalse(Arrays.equals(Arrays.copyOfRange(before, from, before.length),
                Arrays.copyOfRange(after, from, after.length)));
        Vector<String> labels = new Vector<>();
        for (PageCommand c : Emulator.deviceCommands()) {
            labels.add(c.getLabel());
        }
        assertEquals(Arrays.asList("Exit", "Help"), labels);
    }

    @Test
    public void tappingThePictureBrowsesSixPicturesAndBack() {
        List<Class<?>> screens = Arrays.asList(PictureScreen2.class, ThumbnailScreen.class,
                PictureMenuScreenTwo.class, PictureMenuScreen.class, PictureScreen.class, MainScreen.class);
        List<String> pages = Arrays.asList("pic2", "pic3", "pic4", "pic5", "pic6", "home");
        // FIRE on home opens the first picture screen, and each tap moves on. Screen i records
        // pages[i] as nextPage and shows COLOURS[(i + 1) % 6]. The sixth tap, from MainScreen,
        // lands on PictureScreen2 again.
        Emulator.key(Canvas.FIRE);
        for (int i = 0; i < 6; i++) {
            Screen s = Emulator.current();
            assertEquals(screens.get(i), s.getClass());
            assertEquals(pages.get(i), Emulator.midlet().nextPage);
            Component picture = s.getComponent("Center");
            assertTrue(Emulator.near(COLOURS[(i + 1) % 6], Emulator.colourAt(picture)));
            Emulator.tap(picture);
        }
        assertEquals(PictureScreen2.class, Emulator.current().getClass());
    }

    @Test
    public void helpOnEveryPictureScreenOpensHelpAndHomeReturns() {
        for (String page : new String[] {"home", "pic2", "pic3", "pic4", "pic5", "pic6"}) {
            Emulator.show(page);
            Emulator.command("Help");
            Screen help = Emulator.current();
            assertTrue(page, help instanceof HelpScreen);
            assertEquals("Help & About", help.getTitle());
            assertTrue(((TextScreen) help.getComponent("Center")).getText().startsWith("AppName:\n3D pictures."));
            Emulator.command("Home");
            assertTrue(Emulator.current() instanceof MainScreen);
        }
    }

    @Test
    public void tappingTheStripAsksTheDeviceToOpenTheWebsite() {
        Vector<String> log = new Vector<>();
        // The appender collects emulator log messages, and the test waits until one of them
        // contains the site's address.
        Logger.addAppender(event -> log.add(event.getMessage()));
        Emulator.tap(Emulator.current().getComponent("North"));
        Emulator.waitFor(() -> log.toString().contains("http://apps.example"));
        assertTrue(Emulator.current() instanceof MainScreen);
    }

    @Test
    public void softKeysGetTheirTypesAndRunOnTheUiThread() {
        Vector<String> calls = new Vector<>();
        // Probe records its name and whether it ran on the UI thread, and consumes the event when
        // asked to, so the screen's listener is not called.
        class Probe extends MenuItem {
            final boolean consume;
            Probe(String name, boolean consume) {
                super(name);
                this.consume = consume;
            }
            public void actionPerformed(ActionEvent e) {
                calls.add(getCommandName() + (AppManager.getInstance().isEdt() ? " on UI" : " elsewhere"));
                if (consume) {
                    e.consume();
                }
            }
        }
        Screen s = new Screen();
        Probe ok = new Probe("A", false), back = new Probe("Back", false), other = new Probe("B", true);
        s.addCommand(ok);
        s.addCommand(back);
        s.addCommand(other);
        s.setBackCommand(back);
        s.setCommandListener(e -> calls.add("listener " + ((MenuItem) e.getSource()).getCommandName()));
        AppManager.getInstance().callSeriallyAndWait(s::show);
        for (PageCommand c : Emulator.deviceCommands()) {
            // The back command maps to BACK, the first command to OK and the rest to SCREEN; the
            // priority is the command's 1-based position in the screen's list.
            int expected = c.page == back ? Command.BACK : c.page == ok ? Command.OK : Command.SCREEN;
            assertEquals(expected, c.getCommandType());
            assertEquals(s.commands.indexOf(c.page) + 1, c.getPriority());
        }
        Emulator.command("A");
        Emulator.command("B");
        // A is not consumed, so the listener runs after A's own action; B consumes its event, so
        // the listener never sees it.
        assertEquals(Arrays.asList("A on UI", "listener A", "B on UI"), calls);
    }
}
