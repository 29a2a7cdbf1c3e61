/*
 * Supplies a UrlTransformer by passing an AnalyticsHelper to CardModule.provideCardAnalytics.
 * create wraps the Provider, and get pulls a helper from it and calls the static provide method.
 * Callers can also use that static method without a factory instance.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.AnalyticsHelper;
import app.contactless.payment.UrlTransformer;

public final class AnalyticsRepositoryFactory implements Factory<UrlTransformer> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private AnalyticsRepositoryFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public UrlTransformer get() {
    return provideAnalyticsRepository(analyticsHelperProvider.get());
  }

  public static AnalyticsRepositoryFactory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AnalyticsRepositoryFactory(analyticsHelperProvider);
  }

  public static UrlTransformer provideAnalyticsRepository(AnalyticsHelper analyticsHelper) {
    // A null from the module fails here with a NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideCardAnalytics(analyticsHelper));
  }
}
