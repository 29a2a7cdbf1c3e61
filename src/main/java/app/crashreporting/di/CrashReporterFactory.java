/*
 * Supplies an AnalyticsFeatureFlags value for Dagger by passing two CrashAnalyticsService
 * implementations to CrashAnalyticsModule.INSTANCE.provideCrashAnalyticsManager. get resolves both
 * service providers and passes them in order to provideCrashReporter, which wraps the module call
 * in a null check.
 */
package app.crashreporting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.AnalyticsFeatureFlags;
import app.analytics2.CrashAnalyticsService;

public final class CrashReporterFactory implements Factory<AnalyticsFeatureFlags> {
  private final Provider<CrashAnalyticsService> firebaseCrashAnalyticsServiceProvider;

  private final Provider<CrashAnalyticsService> newRelicCrashAnalyticsServiceProvider;

  private CrashReporterFactory(
      Provider<CrashAnalyticsService> firebaseCrashAnalyticsServiceProvider,
      Provider<CrashAnalyticsService> newRelicCrashAnalyticsServiceProvider) {
    this.firebaseCrashAnalyticsServiceProvider = firebaseCrashAnalyticsServiceProvider;
    this.newRelicCrashAnalyticsServiceProvider = newRelicCrashAnalyticsServiceProvider;
  }

  @Override
  public AnalyticsFeatureFlags get() {
    // Both providers yield the same type, so only their position keeps them apart in create, here
    // and in provideCrashReporter; swapping them would still compile.
    return provideCrashReporter(firebaseCrashAnalyticsServiceProvider.get(), newRelicCrashAnalyticsServiceProvider.get());
  }

  public static CrashReporterFactory create(
      Provider<CrashAnalyticsService> firebaseCrashAnalyticsServiceProvider,
      Provider<CrashAnalyticsService> newRelicCrashAnalyticsServiceProvider) {
    return new CrashReporterFactory(firebaseCrashAnalyticsServiceProvider, newRelicCrashAnalyticsServiceProvider);
  }

  public static AnalyticsFeatureFlags provideCrashReporter(
      CrashAnalyticsService firebaseService, CrashAnalyticsService newRelicService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // value never reaches the objects that depend on it.
    return Preconditions.checkNotNullFromProvides(CrashAnalyticsModule.INSTANCE.provideCrashAnalyticsManager(firebaseService, newRelicService));
  }
}
