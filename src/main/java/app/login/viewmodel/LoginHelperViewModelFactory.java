/*
 * Supplies LoginViewModel3 instances for injection. Providers passed to create are stored
 * untouched and resolved only inside get, so a failing dependency shows up at first use.
 * newInstance performs construction alone and leaves analytics and context unset.
 */
package app.login.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.contactless.payment.LoginDataSource;
import app.session.ui.AnalyticsContextMembersInjector;

/**
 * Builds LoginViewModel3 from one constructor dependency, then sets analytics and context as
 * members afterwards.
 */
public final class LoginHelperViewModelFactory implements Factory<LoginViewModel3> {
  private final Provider<LoginDataSource> loginUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private LoginHelperViewModelFactory(
      Provider<LoginDataSource> loginUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public LoginViewModel3 get() {
    // Construction comes first because the member setters need an existing instance. If the
    // LoginDataSource provider throws, the analytics and context providers are never called.
    LoginViewModel3 instance = newInstance(loginUseCaseProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  public static LoginHelperViewModelFactory create(
      Provider<LoginDataSource> loginUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new LoginHelperViewModelFactory(loginUseCaseProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Callers of this method must set analytics and context themselves, as get does.
   */
  public static LoginViewModel3 newInstance(LoginDataSource loginUseCase) {
    return new LoginViewModel3(loginUseCase);
  }
}
