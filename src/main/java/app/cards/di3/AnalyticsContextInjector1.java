/*
 * Sets the analytics and context members on an AddCardCompleteViewModel that already exists. Both
 * setters live in AnalyticsContextMembersInjector, so this class only supplies the values. Each
 * injectMembers call asks both providers once, so whether instances are shared is up to those
 * providers.
 */
package app.cards.di3;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class AnalyticsContextInjector1 implements MembersInjector<AddCardCompleteViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private AnalyticsContextInjector1(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(AddCardCompleteViewModel instance) {
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  /**
   * Returns a new injector on every call and caches nothing.
   */
  public static MembersInjector<AddCardCompleteViewModel> create(
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new AnalyticsContextInjector1(analyticsProvider, mContextProvider);
  }
}
