/*
 * Declares member injection for an AuthActivity through injectWelcomeActivity.
 */
package app.di.component;

public interface WelcomeActivityInjector {
  void injectWelcomeActivity(AuthActivity activity);
}
