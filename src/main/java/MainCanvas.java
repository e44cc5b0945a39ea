import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class MainCanvas extends GameCanvas implements Runnable,
		CommandListener {

	/** Biến kiểm tra xem hiển thị đã thiết lập hay chưa  */
	static int vservDisplaybleSet;
	private boolean running;
	private final CanvasHost host;
	private Command[] commands;
	private Graphics graphics;

	public final void setCommands(Vector v) {
		// Old commands are removed first so that repeated calls do not stack up.
		if (commands != null) {
			for (int i = 0; i < commands.length; i++) {
				removeCommand(commands[i]);
			}

		}
		setCommandListener(this);
		commands = new Command[v.size()];
		MenuItem menuitem = null;
		if (AppManager.getInstance().getCurrent() != null) {
			menuitem = AppManager.getInstance().getCurrent().getBackCommand();
		}
		for (int i = 0; i < commands.length; i++) {
			MenuItem menuitem1;
			// The back command gets Command.BACK and the first other item gets Command.OK. The
			// rest use Command.SCREEN, with priority set to the 1-based position.
			if ((menuitem1 = (MenuItem) v.elementAt(i)) == menuitem) {
				commands[i] = new PageCommand(this, menuitem1, Command.BACK, i + 1);
			} else if (i == 0) {
				commands[i] = new PageCommand(this, menuitem1, Command.OK, i + 1);
			} else {
				commands[i] = new PageCommand(this, menuitem1, i + 1);
			}
			addCommand(commands[i]);
		}
	}

	/** Chờ cho tới khi được báo tiếp tục */
	public final void run() {
		// Polls on the shared lock every 50 ms until setRunning(true). Interrupts are logged and
		// waiting continues.
		while (!running) {
			synchronized (CanvasHost.getLock()) {
				try {
					CanvasHost.getLock().wait(50L);
				} catch (InterruptedException interruptedexception) {

					interruptedexception.printStackTrace();
				}
			}
		}
	}

	public final void setRunning(boolean flag) {
		running = flag;
		// Notifies under the same lock so that a waiting run loop wakes at once.
		synchronized (CanvasHost.getLock()) {
			CanvasHost.getLock().notify();
		}
	}

	/** Xử lí lệnh từ ô nhập văn bản gốc hoặc từ menu */
	public final void commandAction(Command command, Displayable displayable) {
		// Back from the native text box: show the canvas again, pass the text on only for OK, drop
		// the box, then resume.
		if (displayable == host.textBox) { 
				CanvasHost.display.setCurrent(CanvasHost.getCanvas(host));
				if (command == CanvasHost.okCommand) {
					String string = host.textBox.getString();
					host.getState().setDirty(true);
					AppManager.onEditingComplete(host.textBox, string);
				}
				host.textBox = null;
				((MainCanvas) CanvasHost.getCanvas(host)).setRunning(true);
				return;
			
		}
		if (command instanceof PageCommand) {
			MenuItem menuitem = ((PageCommand) command).page;
			// Menu commands are queued with callSerially instead of being dispatched inside the
			// LCDUI callback.
			AppManager.getInstance().callSerially(new PageOpener(this, menuitem));
		}
	}

	MainCanvas(CanvasHost canvashost) {
		super(false);
		host = canvashost;
	}

	public final Graphics getGraphics() {
		// The Graphics is fetched once and reused afterwards.
		if (graphics == null) {
			graphics = super.getGraphics();
		}
		return graphics;
	}

	protected final void keyPressed(int i) {
		CanvasHost.onKeyPressed(host, i);
	}

	protected final void keyReleased(int i) {
		CanvasHost.onKeyReleased(host, i);
	}

	protected final void pointerDragged(int i, int j) {
		CanvasHost.onPointerDragged(host, i, j);
	}

	protected final void pointerPressed(int i, int j) {	
		// Any pointer press marks the device as a touch screen.
		AppManager.getInstance().setTouchScreen(true);
		CanvasHost.onPointerPressed(host, i, j);
	}

	protected final void pointerReleased(int i, int j) {
		CanvasHost.onPointerReleased(host, i, j);
	}

	protected final void sizeChangedMainApp(int i, int j) {
		CanvasHost.onSizeChanged(host, i, j);
	}

	protected final void hideNotify() {
		CanvasHost.onHide(host);
	}

	protected final void showNotify() {
		CanvasHost.onShow(host);
	}

	protected final void sizeChanged(int i, int j) {
		
		// Only the second size change is skipped. All other calls are forwarded.
		vservDisplaybleSet++;
		if (vservDisplaybleSet == 2) return;
		sizeChangedMainApp(i, j);
	}

}
