/*
 * Dagger factory that builds an AdobeTargetRepository from a TargetOfferFetcher and an external
 * CoroutineScope. get() takes a value from both providers on each call and passes them to
 * newInstance, which calls the repository constructor directly.
 */
package app.core.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdobeTargetRepositoryFactory implements Factory<AdobeTargetRepository> {
  private final Provider<TargetOfferFetcher> adobeTargetRemoteServiceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private AdobeTargetRepositoryFactory(
      Provider<TargetOfferFetcher> adobeTargetRemoteServiceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.adobeTargetRemoteServiceProvider = adobeTargetRemoteServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public AdobeTargetRepository get() {
    return newInstance(adobeTargetRemoteServiceProvider.get(), externalScopeProvider.get());
  }

  public static AdobeTargetRepositoryFactory create(
      Provider<TargetOfferFetcher> adobeTargetRemoteServiceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new AdobeTargetRepositoryFactory(adobeTargetRemoteServiceProvider, externalScopeProvider);
  }

  // The result comes straight from a constructor, so no null check is needed; newInstance also
  // lets callers build the repository from ready values without any providers.
  public static AdobeTargetRepository newInstance(TargetOfferFetcher adobeTargetRemoteService,
      CoroutineScope externalScope) {
    return new AdobeTargetRepository(adobeTargetRemoteService, externalScope);
  }
}
