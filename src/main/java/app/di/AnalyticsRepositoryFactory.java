/*
 * Supplies a LoginEventsLogUseCase to Dagger. It pulls an AnalyticsHelper and a
 * SharedPreferenceRepository from their providers and hands them to
 * DependencyModuleCompanion.Companion.provideAnalyticsRepository. The only way to get an instance
 * is through create, because the constructor is private. get can be called repeatedly, and each
 * call fetches both dependencies again and invokes the companion method anew.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics.events.LoginEventsLogUseCase;
import app.analytics2.AnalyticsHelper;
import com.app.preferences.SharedPreferenceRepository;

/**
 * @see DependencyModuleCompanion.Companion#provideAnalyticsRepository(AnalyticsHelper, SharedPreferenceRepository)
 */
public final class AnalyticsRepositoryFactory implements Factory<LoginEventsLogUseCase> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private AnalyticsRepositoryFactory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public LoginEventsLogUseCase get() {
    // Dependencies are read here rather than in the constructor, so the providers are touched only
    // when a use case is requested. The argument order must match the companion method's
    // parameters.
    return provideAnalyticsRepository(analyticsHelperProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static AnalyticsRepositoryFactory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new AnalyticsRepositoryFactory(analyticsHelperProvider, sharedPreferenceRepositoryProvider);
  }

  public static LoginEventsLogUseCase provideAnalyticsRepository(
      AnalyticsHelper analyticsHelper, SharedPreferenceRepository sharedPreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(DependencyModuleCompanion.Companion.provideAnalyticsRepository(analyticsHelper, sharedPreferenceRepository));
  }
}
