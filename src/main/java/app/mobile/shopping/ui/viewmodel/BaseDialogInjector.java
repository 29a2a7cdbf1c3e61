/*
 * Fills the analytics tracker and context members of a ShoppingCardDetailsViewModel that already
 * exists, writing them through the shared AnalyticsContextMembersInjector setters.
 */
package app.mobile.shopping.ui.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;
import app.session.ui.AnalyticsContextMembersInjector;

public final class BaseDialogInjector implements MembersInjector<ShoppingCardDetailsViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private BaseDialogInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(ShoppingCardDetailsViewModel instance) {
    // Each call reads both providers afresh rather than holding earlier values, and sets analytics
    // first, then context, so an injected instance ends with whatever the providers returned
    // during this call.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<ShoppingCardDetailsViewModel> create(
      Provider<AnalyticsTracker> analyticsProvider, Provider<Context> mContextProvider) {
    return new BaseDialogInjector(analyticsProvider, mContextProvider);
  }
}
