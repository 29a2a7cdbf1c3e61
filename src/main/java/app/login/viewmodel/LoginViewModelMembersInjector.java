/*
 * Sets analytics and then context on a LoginViewModel built elsewhere, pulling one value from each
 * provider per injectMembers call. create stores the providers without resolving them.
 */
package app.login.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class LoginViewModelMembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private LoginViewModelMembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // If fetching analytics throws, context is left unset. A second injection overwrites both
    // values with fresh ones from the providers.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new LoginViewModelMembersInjector(analyticsProvider, mContextProvider);
  }
}
