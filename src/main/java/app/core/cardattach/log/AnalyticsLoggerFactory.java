/*
 * Supplies AnalyticsLogger instances to Dagger: get() takes an Analytics from the stored provider
 * on every call and passes it to newInstance, so each call yields a new logger.
 */
package app.core.cardattach.log;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;

public final class AnalyticsLoggerFactory implements Factory<AnalyticsLogger> {
  private final Provider<Analytics> analyticsProvider;

  private AnalyticsLoggerFactory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsLogger get() {
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsLoggerFactory create(Provider<Analytics> analyticsProvider) {
    return new AnalyticsLoggerFactory(analyticsProvider);
  }

  /**
   * Builds a logger straight from a given Analytics, with no provider involved.
   */
  public static AnalyticsLogger newInstance(Analytics analytics) {
    return new AnalyticsLogger(analytics);
  }
}
