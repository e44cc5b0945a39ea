/*
 * Timer task that steps the target's frame on each run, cycling back to zero; e.g. lastFrame 3
 * gives 0, 1, 2, 3, 0.
 */
import java.util.TimerTask;

final class FrameTimerTask extends TimerTask {
  private final LayoutConfig target;

  FrameTimerTask(LayoutConfig target) {
    this.target = target;
  }

  public final void run() {
    target.currentFrame = (target.currentFrame + 1) % (target.lastFrame + 1);
  }
}
