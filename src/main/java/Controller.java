/** SKELETON: to be written by the text-entry helper */
public class Controller extends Screen implements Refreshable
{
    Controller(TextScreen field) { }
    static void pressKey(Controller c, ItemContainer key) { }
    static void rebuildKeys(Controller c, int state) { }
    static int getKeyState(Controller c) { return 0; }
    static int getCurrentMode(Controller c) { return 0; }
    static String describeNext(Controller c, int mode) { return ""; }
    static ItemContainer getModeButton(Controller c) { return null; }
    public void refresh() { }
}
