/**
 * Factory whose static create returns a new DefaultService on each call.
 */
public final class ServiceLocator {

  private static ServiceLocator instance = new ServiceLocator();

  protected ServiceLocator() {
  }

  public static Service create() {
    return new DefaultService();
  }
}
