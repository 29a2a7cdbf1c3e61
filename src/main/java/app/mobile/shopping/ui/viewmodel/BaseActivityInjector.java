/*
 * Fills the analytics tracker and context members of a GooglePayViewModel that already exists,
 * writing them through the shared AnalyticsContextMembersInjector setters.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;
import app.session.ui.AnalyticsContextMembersInjector;

public final class BaseActivityInjector implements MembersInjector<GooglePayViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private BaseActivityInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(GooglePayViewModel instance) {
    // Both providers are asked on every injection, so each call hands over whatever the providers
    // yield at that moment; nothing is cached in this class, and analytics is always assigned
    // before context.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<GooglePayViewModel> create(
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> mContextProvider) {
    return new BaseActivityInjector(analyticsProvider, mContextProvider);
  }
}
