/**
 * Contract for an object that gives a label, can be enabled or disabled, and reports whether it is
 * ready.
 */
public interface StateHolder {
  public abstract String getLabel();

  public abstract void setEnabled(boolean enabled);

  public abstract boolean isReady();
}
