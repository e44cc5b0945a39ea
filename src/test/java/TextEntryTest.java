/*
 * Drives three kinds of text entry through the emulator as a device user would: FIRE opening the
 * native text box, keypad multi-tap in a TextBox component, and the touch keyboard Controller.
 * show() builds and shows a Screen on the UI thread and returns it once that is done. get() reads
 * private fields by reflection, softKey() runs the device command with a page id, and key() finds
 * a keyboard key by its label.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class TextEntryTest {
    private static Screen show(TextScreen field) {
        Emulator.start();
        // A one-element array lets the lambda hand the screen back; callSeriallyAndWait makes sure
        // it is filled before the return.
        Screen[] s = new Screen[1];
        AppManager.getInstance().callSeriallyAndWait(() -> {
            s[0] = new Screen();
            s[0].addComponent("North", field);
            s[0].show();
        });
        return s[0];
    }

    private static Object get(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Runs the soft key holding the command with the id, as the device does. */
    private static Command softKey(int id) throws Exception {
        for (PageCommand c : Emulator.deviceCommands()) {
            // flush lets the UI thread finish handling the command before the caller checks its
            // result.
            if (c.page.getId() == id) {
                Emulator.canvas().commandAction(c, Emulator.canvas());
                Emulator.flush();
                return c;
            }
        }
        throw new AssertionError("no soft key " + id);
    }

    @Test
    public void fireEditsInTheNativeTextBox() {
        TextScreen field = new TextScreen();
        field.setText("hello");
        Screen s = show(field);
        AppManager.getInstance().setTouchScreen(false);
        CanvasHost host = AppManager.getInstance().host;
        String[] edits = {"world", "dropped"};
        // Round one changes "hello" to "world" and confirms with OK; round two types "dropped" but
        // cancels, so the text stays "world" and the box opens showing "world".
        for (int i = 0; i < 2; i++) {
            int fire = Emulator.canvas().getKeyCode(Canvas.FIRE);
            Emulator.canvas().keyPressed(fire);
            Emulator.canvas().keyReleased(fire);
            // Waits until the native box is the current display before it is read.
            Emulator.waitFor(() -> host.textBox != null && CanvasHost.display.getCurrent() == host.textBox);
            javax.microedition.lcdui.TextBox box = host.textBox;
            assertEquals(i == 0 ? "hello" : "world", box.getString());
            box.setString(edits[i]);
            Emulator.canvas().commandAction(i == 0 ? CanvasHost.okCommand : CanvasHost.cancelCommand, box);
            Emulator.flush();
            assertEquals("world", field.getText());
            Emulator.waitFor(() -> CanvasHost.display.getCurrent() == Emulator.canvas());
            // After either command the original screen is shown again.
            assertSame(s, Emulator.current());
        }
    }

    @Test
    public void keypadTypesAtTheCursorAndSoftKeysCommitAndErase() throws Exception {
        TextBox box = new TextBox();
        show(box);
        // Two quick presses of 2 cycle "a" to "b" in place; a different key, 3, then starts a new
        // character.
        Emulator.press(Canvas.KEY_NUM2);
        Emulator.press(Canvas.KEY_NUM2);
        assertEquals("b", box.getText());
        Emulator.press(Canvas.KEY_NUM3);
        assertEquals("bd", box.getText());
        // Soft key 1 ends the pending character, so the next 3 adds a new "d" instead of cycling
        // to "e".
        softKey(1);
        Emulator.press(Canvas.KEY_NUM3);
        assertEquals("bdd", box.getText());
        // With the cursor at 1, key 4 inserts "g" between "b" and "d".
        AppManager.getInstance().callSeriallyAndWait(() -> box.setCursorPosition(1));
        Emulator.press(Canvas.KEY_NUM4);
        assertEquals("bgdd", box.getText());
        // Soft key 2 is the BACK command and erases the character before the cursor, "g", leaving
        // the cursor at 1.
        assertEquals(Command.BACK, softKey(2).getCommandType());
        assertEquals("bdd", box.getText());
        assertEquals(1, box.getCursorPosition());

        AppManager.getInstance().callSeriallyAndWait(() -> {
            box.setText("1");
            // Under DECIMAL, key 1 first gives "." and a quick second press turns it into "1";
            // after the 1100 ms pause the next press starts a new "." instead of cycling.
            box.setConstraint(TextField.DECIMAL);
        });
        Emulator.press(Canvas.KEY_STAR);
        Emulator.press(Canvas.KEY_NUM1);
        assertEquals("1.", box.getText());
        Emulator.press(Canvas.KEY_NUM1);
        assertEquals("11", box.getText());
        Thread.sleep(1100);
        Emulator.press(Canvas.KEY_NUM1);
        assertEquals("11.", box.getText());
    }

    private static ItemContainer key(Controller c, String label) {
        // Linear search by label; returns null when no key matches, as checked after Shift.
        for (Object k : c.keys) {
            if (((ItemContainer) k).getText().equals(label)) {
                return (ItemContainer) k;
            }
        }
        return null;
    }

    @Test
    public void virtualKeyboardTypesSwitchesAndCommits() throws Exception {
        TextBox field = new TextBox();
        field.setText("ab");
        Screen s = show(field);
        Emulator.tap(field);
        Controller c = (Controller) Emulator.current();
        assertEquals("ab", c.input.getText());

        ItemContainer k = key(c, "c");
        // The 2-pixel offset puts the press inside the key's bounds.
        int x = k.getAbsoluteX() + 2, y = k.getAbsoluteY() + 2;
        Emulator.canvas().pointerPressed(x, y);
        Emulator.flush();
        TextItem tip = (TextItem) get(c.tooltip, "tooltip");
        assertTrue((Boolean) get(c.tooltip, "visible"));
        assertEquals("c", tip.getText());
        // While the key is held, the tooltip shows its label above the key.
        assertTrue(tip.getY() < k.getAbsoluteY());
        Emulator.canvas().pointerReleased(x, y);
        Emulator.flush();
        assertFalse((Boolean) get(c.tooltip, "visible"));
        // Release hides the tooltip and inserts "c" at the cursor, which was at the end after
        // "ab", so the cursor moves to 3.
        assertEquals("abc", field.getText());
        assertEquals(3, field.getCursorPosition());

        // Moving the cursor to 1 makes "x" insert between "a" and "b", leaving the cursor at 2.
        AppManager.getInstance().callSeriallyAndWait(() -> c.input.setCursorPosition(1));
        Emulator.tap(key(c, "x"));
        assertEquals("axbc", field.getText());
        assertEquals(2, field.getCursorPosition());

        // Shift swaps the letters for capitals, so no "a" key is left.
        Emulator.tap(key(c, "Shift"));
        Emulator.flush();
        assertNull(key(c, "a"));
        Emulator.tap(key(c, "A"));
        // After one tap its label changes from "123" to "!?#", and a "7" key can be found.
        ItemContainer mode = Controller.getModeButton(c);
        assertEquals("123", mode.getText());
        Emulator.tap(mode);
        Emulator.flush();
        assertEquals("!?#", mode.getText());
        Emulator.tap(key(c, "7"));
        assertEquals("axA7bc", c.input.getText());

        // OK returns to the original screen, whose field then holds the edited text.
        Emulator.tap(key(c, "OK"));
        assertSame(s, Emulator.current());
        assertEquals("axA7bc", field.getText());
    }
}
