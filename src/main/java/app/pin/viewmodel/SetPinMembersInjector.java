/*
 * Fills the analytics and context fields of an existing SetPinViewModel. Each injectMembers call
 * fetches both values from their providers and writes them through
 * AnalyticsContextMembersInjector.
 */
package app.pin.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class SetPinMembersInjector implements MembersInjector<SetPinViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Private, so instances come only from create().
   */
  private SetPinMembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(SetPinViewModel instance) {
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<SetPinViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new SetPinMembersInjector(analyticsProvider, mContextProvider);
  }
}
