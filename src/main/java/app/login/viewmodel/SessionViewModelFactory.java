/*
 * Supplies LoginViewModel instances from an AuthFlow and a SessionManager, then applies analytics
 * and context. create only stores the four providers, and get resolves them each time it runs.
 * newInstance offers the two-argument construction alone, for callers who set the members
 * themselves.
 */
package app.login.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.auth.otp.AuthFlow;
import app.auth.session.SessionManager;
import app.session.ui.AnalyticsContextMembersInjector;

/**
 * Builds LoginViewModel from an AuthFlow and a SessionManager, then injects analytics and
 * context as members.
 */
public final class SessionViewModelFactory implements Factory<LoginViewModel> {
  private final Provider<AuthFlow> interactorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private SessionViewModelFactory(
      Provider<AuthFlow> interactorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.interactorProvider = interactorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public LoginViewModel get() {
    // The AuthFlow provider is asked before the SessionManager provider. If either throws, no
    // instance is returned and the member providers are not called.
    LoginViewModel instance =
        newInstance(interactorProvider.get(), sessionManagerProvider.get());
    // These run after construction, so the LoginViewModel constructor never sees analytics or
    // context from this factory. SessionViewModelMembersInjector repeats the same two steps.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  public static SessionViewModelFactory create(
      Provider<AuthFlow> interactorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new SessionViewModelFactory(
        interactorProvider, sessionManagerProvider, analyticsProvider, mContextProvider);
  }

  public static LoginViewModel newInstance(
      AuthFlow interactor, SessionManager sessionManager) {
    return new LoginViewModel(interactor, sessionManager);
  }
}
