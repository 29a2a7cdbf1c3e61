/*
 * Dagger factory that assembles an ExperimentationAnalyticsStore from a repository, two mappers
 * and a CoroutineScope. get() reads all four providers on each call and forwards the values to
 * newInstance, which calls the store's constructor directly and adds no null check. The built
 * store is the same type that AnalyticsServiceFactory takes as its last dependency.
 */
package app.core.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.core.remote.ExperimentRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ABTestManagerFactory implements Factory<ExperimentationAnalyticsStore> {
  private final Provider<ExperimentRepository> repositoryProvider;

  // The field names differ from the types they hold: the analytics slot takes an
  // ExperimentAnalyticsMapper, and the screen-component slot takes a ComponentPropertiesMapper.
  private final Provider<ExperimentAnalyticsMapper> analyticsUseCaseProvider;

  private final Provider<ComponentPropertiesMapper> screenComponentUseCaseProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private ABTestManagerFactory(Provider<ExperimentRepository> repositoryProvider,
      Provider<ExperimentAnalyticsMapper> analyticsUseCaseProvider,
      Provider<ComponentPropertiesMapper> screenComponentUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.screenComponentUseCaseProvider = screenComponentUseCaseProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ExperimentationAnalyticsStore get() {
    // Providers are read in the constructor's parameter order; because all four types differ,
    // swapped arguments would not compile.
    return newInstance(repositoryProvider.get(), analyticsUseCaseProvider.get(), screenComponentUseCaseProvider.get(), scopeProvider.get());
  }

  public static ABTestManagerFactory create(Provider<ExperimentRepository> repositoryProvider,
      Provider<ExperimentAnalyticsMapper> analyticsUseCaseProvider,
      Provider<ComponentPropertiesMapper> screenComponentUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ABTestManagerFactory(repositoryProvider, analyticsUseCaseProvider, screenComponentUseCaseProvider, scopeProvider);
  }

  // newInstance lets callers build the store directly from ready values, bypassing the providers.
  public static ExperimentationAnalyticsStore newInstance(ExperimentRepository repository,
      ExperimentAnalyticsMapper analyticsUseCase,
      ComponentPropertiesMapper screenComponentUseCase, CoroutineScope scope) {
    return new ExperimentationAnalyticsStore(repository, analyticsUseCase, screenComponentUseCase, scope);
  }
}
