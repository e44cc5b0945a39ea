/**
 * Declares three no-argument, void lifecycle callbacks that an implementing class must supply.
 */
public interface AppLifecycle {

    void constructorMainApp();
    void startMainApp();
    void resumeMainApp();
}
