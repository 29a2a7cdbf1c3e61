package app.di.component;

/** Injects the application instance; implemented by the singleton component. */
public interface BaseApplicationInjector {
  /**
   * Fills in the application's injected fields. BaseApplication calls it at most once, from
   * onCreate.
   */
  void injectBaseApplication(MainApplication mainApplication);
}
