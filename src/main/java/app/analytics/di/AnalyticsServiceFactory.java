/*
 * Dagger factory that builds an AnalyticsService from four dependencies. get() reads each of the
 * four providers anew on every call and hands the values to the static provideAnalyticsService,
 * which delegates to AnalyticsModule.INSTANCE and rejects a null result. The factory holds only
 * its providers and keeps no built service, so each get() returns whatever that module call
 * returns. create and provideAnalyticsService are the static entry points, and the private
 * constructor routes every caller through create.
 */
package app.analytics.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.AnalyticsFeatureFlags;
import app.analytics2.AnalyticsService;
import app.analytics2.UserIdentity;
import app.core.usecase.ExperimentationAnalyticsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnalyticsServiceFactory implements Factory<AnalyticsService> {
  // Each provider is read only inside get(), so a failing provider shows up at that call and not
  // when the factory is constructed.
  private final Provider<AnalyticsFeatureFlags> analyticsFeatureManagerProvider;

  private final Provider<Application> appProvider;

  private final Provider<UserIdentity> analyticsPreferenceProvider;

  private final Provider<ExperimentationAnalyticsStore> abTestManagerProvider;

  private AnalyticsServiceFactory(
      Provider<AnalyticsFeatureFlags> analyticsFeatureManagerProvider, Provider<Application> appProvider,
      Provider<UserIdentity> analyticsPreferenceProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    this.analyticsFeatureManagerProvider = analyticsFeatureManagerProvider;
    this.appProvider = appProvider;
    this.analyticsPreferenceProvider = analyticsPreferenceProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideAnalyticsService(analyticsFeatureManagerProvider.get(), appProvider.get(), analyticsPreferenceProvider.get(), abTestManagerProvider.get());
  }

  public static AnalyticsServiceFactory create(
      Provider<AnalyticsFeatureFlags> analyticsFeatureManagerProvider, Provider<Application> appProvider,
      Provider<UserIdentity> analyticsPreferenceProvider,
      Provider<ExperimentationAnalyticsStore> abTestManagerProvider) {
    return new AnalyticsServiceFactory(analyticsFeatureManagerProvider, appProvider, analyticsPreferenceProvider, abTestManagerProvider);
  }

  public static AnalyticsService provideAnalyticsService(AnalyticsFeatureFlags analyticsFeatureManager,
      Application app, UserIdentity analyticsPreference, ExperimentationAnalyticsStore abTestManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null service from this method.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsService(analyticsFeatureManager, app, analyticsPreference, abTestManager));
  }
}
