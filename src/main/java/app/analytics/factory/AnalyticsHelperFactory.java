/*
 * Dagger factory that produces an AnalyticsErrorLogger wrapped around an AnalyticsHelper. create
 * only stores the helper provider. Each get call takes a helper from that provider and passes it
 * to newInstance, which calls the constructor directly.
 */
package app.analytics.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics2.AnalyticsHelper;

public final class AnalyticsHelperFactory implements Factory<AnalyticsErrorLogger> {
  private final Provider<AnalyticsHelper> analyticsProvider;

  private AnalyticsHelperFactory(Provider<AnalyticsHelper> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsErrorLogger get() {
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsHelperFactory create(Provider<AnalyticsHelper> analyticsProvider) {
    return new AnalyticsHelperFactory(analyticsProvider);
  }

  public static AnalyticsErrorLogger newInstance(AnalyticsHelper analytics) {
    return new AnalyticsErrorLogger(analytics);
  }
}
