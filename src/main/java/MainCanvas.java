/*
 * Acts as the GameCanvas that forwards key, pointer, size and visibility events to static
 * CanvasHost handlers for its host, and turns MenuItem lists into LCDUI Commands. setCommands
 * swaps the old command set for PageCommand wrappers. commandAction either ends a native text box
 * edit or queues the chosen MenuItem for dispatch through AppManager.callSerially. run and
 * setRunning work through the shared CanvasHost lock: run waits until the running flag is true,
 * and setRunning sets the flag and notifies the lock.
 */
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
	/**
	 * Set by setRunning; run returns once this becomes true.
	 */
	private boolean running;
	private final CanvasHost host;
	private Command[] commands;
	private Graphics graphics;

	/**
	 * Commands added by the previous call are removed first, so repeated calls do not pile up
	 * softkeys.
	 */
	public final void setCommands(Vector items) {
		if (commands != null) {
			for (int i = 0; i < commands.length; i++) {
				removeCommand(commands[i]);
			}

		}
		setCommandListener(this);
		commands = new Command[items.size()];
		MenuItem backCommand = null;
		// With no current screen, backCommand stays null and no non-null item gets type BACK.
		if (AppManager.getInstance().getCurrent() != null) {
			backCommand = AppManager.getInstance().getCurrent().getBackCommand();
		}
		// Priority is index + 1. The item that equals the current back command becomes BACK,
		// otherwise the first item becomes OK and the rest SCREEN. For example, with [Exit, Help]
		// and no back command, Exit is OK with priority 1 and Help is SCREEN with priority 2.
		for (int i = 0; i < commands.length; i++) {
			MenuItem item;
			if ((item = (MenuItem) items.elementAt(i)) == backCommand) {
				commands[i] = new PageCommand(this, item, Command.BACK, i + 1);
			} else if (i == 0) {
				commands[i] = new PageCommand(this, item, Command.OK, i + 1);
			} else {
				commands[i] = new PageCommand(this, item, i + 1);
			}
			addCommand(commands[i]);
		}
	}

	/** Chờ cho tới khi được báo tiếp tục */
	public final void run() {
		// Each 50 ms timed wait rechecks running even if a notify is missed; an interrupt is
		// printed and the loop goes on.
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
		synchronized (CanvasHost.getLock()) {
			CanvasHost.getLock().notify();
		}
	}

	/** Xử lí lệnh từ ô nhập văn bản gốc hoặc từ menu */
	public final void commandAction(Command command, Displayable displayable) {
		// For the native text box the canvas is shown again first. Only the OK command marks the
		// state dirty and passes the entered string on. In every case the text box reference is
		// cleared and setRunning(true) releases run's loop.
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
		// The PageOpener is queued through AppManager.callSerially rather than run inside this
		// callback.
		if (command instanceof PageCommand) {
			MenuItem menuitem = ((PageCommand) command).page;
			AppManager.getInstance().callSerially(new PageOpener(this, menuitem));
		}
	}

	MainCanvas(CanvasHost canvashost) {
		// Passing false keeps key events flowing to keyPressed and keyReleased instead of
		// suppressing them.
		super(false);
		host = canvashost;
	}

	/**
	 * The first Graphics is cached so every caller draws through the same object.
	 */
	public final Graphics getGraphics() {
		if (graphics == null) {
			graphics = super.getGraphics();
		}
		return graphics;
	}

	protected final void keyPressed(int keyCode) {
		CanvasHost.onKeyPressed(host, keyCode);
	}

	protected final void keyReleased(int keyCode) {
		CanvasHost.onKeyReleased(host, keyCode);
	}

	protected final void pointerDragged(int x, int y) {
		CanvasHost.onPointerDragged(host, x, y);
	}

	/**
	 * Any pointer press marks the device as a touch screen before the press is forwarded.
	 */
	protected final void pointerPressed(int x, int y) {	
		AppManager.getInstance().setTouchScreen(true);
		CanvasHost.onPointerPressed(host, x, y);
	}

	protected final void pointerReleased(int x, int y) {
		CanvasHost.onPointerReleased(host, x, y);
	}

	protected final void sizeChangedMainApp(int w, int h) {
		CanvasHost.onSizeChanged(host, w, h);
	}

	protected final void hideNotify() {
		CanvasHost.onHide(host);
	}

	protected final void showNotify() {
		CanvasHost.onShow(host);
	}

	protected final void sizeChanged(int w, int h) {
		
		// The counter is static and never reset, so across all instances only the second call
		// overall is dropped; every other call reaches sizeChangedMainApp.
		vservDisplaybleSet++;
		if (vservDisplaybleSet == 2) return;
		sizeChangedMainApp(w, h);
	}

}
