/*
 * Sets the analytics logger and context on an existing ReferrerTracker, the same step
 * ReferrerTrackerFactory.get performs after construction. Each injectMembers call pulls a fresh
 * value from both providers, so injecting the same tracker again replaces the earlier values.
 */
package app.di.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.AnalyticsLogger;
import app.session.ui.AnalyticsContextMembersInjector;

public final class ReferrerTrackerMembersInjector implements MembersInjector<ReferrerTracker> {
  private final Provider<AnalyticsLogger> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private ReferrerTrackerMembersInjector(Provider<AnalyticsLogger> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ReferrerTracker> create(Provider<AnalyticsLogger> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new ReferrerTrackerMembersInjector(analyticsProvider, mContextProvider);
  }

  @Override
  public void injectMembers(ReferrerTracker instance) {
    // Analytics is set before context, and both go through the shared
    // AnalyticsContextMembersInjector setters.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }
}
