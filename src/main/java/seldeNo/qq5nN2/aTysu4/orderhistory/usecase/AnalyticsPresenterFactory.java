/*
 * Builds a new OrderAnalytics around an AnalyticsTracker on each get() call; create() only stores
 * the provider, and newInstance lets callers pass a tracker directly.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;

public final class AnalyticsPresenterFactory implements Factory<OrderAnalytics> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private AnalyticsPresenterFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OrderAnalytics get() {
    // The tracker is asked for on every call, so each OrderAnalytics gets whatever the provider
    // returns at that moment.
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsPresenterFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new AnalyticsPresenterFactory(analyticsProvider);
  }

  public static OrderAnalytics newInstance(AnalyticsTracker analytics) {
    return new OrderAnalytics(analytics);
  }
}
