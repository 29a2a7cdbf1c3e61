/*
 * Creates AnalyticsHub objects from three inputs: the list of analytics services, the feature
 * flags and the experimentation store. create only captures the providers. Each get resolves all
 * three and passes them straight to the AnalyticsHub constructor through newInstance. newInstance
 * also lets callers build a hub by hand without providers.
 */
package app.analytics2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.List;

import app.core.usecase.ExperimentationAnalyticsStore;

public final class AnalyticsHubFactory implements Factory<AnalyticsHub> {
  /**
   * Supplies the whole list of services in one lookup, so the hub receives every service from a
   * single provider call rather than one call per service.
   */
  private final Provider<List<? extends AnalyticsService>> analyticsServicesProvider;

  private final Provider<AnalyticsFeatureFlags> analyticsFeatureManagerProvider;

  private final Provider<ExperimentationAnalyticsStore> abTestManagerProvider;

  private AnalyticsHubFactory(
      Provider<List<? extends AnalyticsService>> analyticsServicesProvider,
      Provider<AnalyticsFeatureFlags> analyticsFeatureManagerProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    this.analyticsServicesProvider = analyticsServicesProvider;
    this.analyticsFeatureManagerProvider = analyticsFeatureManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public AnalyticsHub get() {
    // No null checks happen here, so whatever the providers return reaches the constructor
    // unchanged.
    return newInstance(analyticsServicesProvider.get(), analyticsFeatureManagerProvider.get(), abTestManagerProvider.get());
  }

  public static AnalyticsHubFactory create(
      Provider<List<? extends AnalyticsService>> analyticsServicesProvider,
      Provider<AnalyticsFeatureFlags> analyticsFeatureManagerProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    return new AnalyticsHubFactory(analyticsServicesProvider, analyticsFeatureManagerProvider, abTestManagerProvider);
  }

  public static AnalyticsHub newInstance(List<? extends AnalyticsService> analyticsServices, AnalyticsFeatureFlags analyticsFeatureManager, ExperimentationAnalyticsStore abTestManager) {
    return new AnalyticsHub(analyticsServices, analyticsFeatureManager, abTestManager);
  }
}
