/*
 * Builds FinalUrlResolver objects for Dagger, each wrapping an AnalyticsHelper drawn from a single
 * provider. get resolves the provider on every call and passes the helper to newInstance, so each
 * call yields a new resolver.
 */
package app.contactless.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics2.AnalyticsHelper;

public final class AnalyticsUseCaseFactory implements Factory<FinalUrlResolver> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private AnalyticsUseCaseFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static AnalyticsUseCaseFactory create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AnalyticsUseCaseFactory(analyticsHelperProvider);
  }

  /**
   * Constructs the resolver directly from a given helper, skipping the provider.
   */
  public static FinalUrlResolver newInstance(AnalyticsHelper analyticsHelper) {
    return new FinalUrlResolver(analyticsHelper);
  }

  @Override
  public FinalUrlResolver get() {
    return newInstance(analyticsHelperProvider.get());
  }
}
