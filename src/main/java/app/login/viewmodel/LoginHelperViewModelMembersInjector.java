/*
 * Fills in the analytics and context members of a LoginViewModel3 that already exists. Both
 * providers are resolved anew on every injectMembers call.
 */
package app.login.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

/**
 * Performs the same two member injections as LoginHelperViewModelFactory.get, on a
 * LoginViewModel3 built elsewhere.
 */
public final class LoginHelperViewModelMembersInjector implements MembersInjector<LoginViewModel3> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private LoginHelperViewModelMembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(LoginViewModel3 instance) {
    // Analytics is set before context. Each call fetches from the providers again, so injecting a
    // second time replaces both members with whatever the providers return then.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<LoginViewModel3> create(
      Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new LoginHelperViewModelMembersInjector(analyticsProvider, mContextProvider);
  }
}
