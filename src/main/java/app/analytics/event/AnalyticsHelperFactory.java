/*
 * Builds an AnalyticsLogger from an AnalyticsTracker, either through the Dagger Factory contract,
 * where get pulls a tracker from the stored provider, or directly through the static newInstance
 * call.
 */
package app.analytics.event;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;

public final class AnalyticsHelperFactory implements Factory<AnalyticsLogger> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private AnalyticsHelperFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsLogger get() {
    // Asks the provider for a tracker on every call, so each get returns a newly constructed
    // logger.
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsHelperFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new AnalyticsHelperFactory(analyticsProvider);
  }

  public static AnalyticsLogger newInstance(AnalyticsTracker analytics) {
    return new AnalyticsLogger(analytics);
  }
}
