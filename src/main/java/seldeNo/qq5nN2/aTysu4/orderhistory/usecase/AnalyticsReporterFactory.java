/*
 * Builds a new AnalyticsOrderErrorMapper around an AnalyticsTracker on each get() call; create()
 * only stores the provider, so the tracker is not requested until an instance is needed.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.main.analytics.tracker.AnalyticsTracker;

public final class AnalyticsReporterFactory implements Factory<AnalyticsOrderErrorMapper> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private AnalyticsReporterFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsOrderErrorMapper get() {
    // Each call asks the provider again, so mappers share a tracker only if the provider keeps
    // handing back the same one.
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsReporterFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new AnalyticsReporterFactory(analyticsProvider);
  }

  public static AnalyticsOrderErrorMapper newInstance(AnalyticsTracker analytics) {
    return new AnalyticsOrderErrorMapper(analytics);
  }
}
