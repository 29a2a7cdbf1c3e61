/*
 * Supplies a MerchantRepository by resolving a MerchantListRemoteService and an I/O coroutine
 * dispatcher and passing them to CardsModule.INSTANCE.provideMerchantListRepository. Unlike the
 * card repository factories, it takes no AnalyticsHelper, and the service comes before the
 * dispatcher in every signature. create stores the two providers and get resolves them. The static
 * provideMerchantListRepository makes the module call and checks the result for null.
 */
package app.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.usecase.merchant.MerchantListRemoteService;
import app.cards.archive.MerchantRepository;

public final class MerchantListRepositoryFactory implements Factory<MerchantRepository> {
  private final Provider<MerchantListRemoteService> getMerchantListRemoteServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private MerchantListRepositoryFactory(
      Provider<MerchantListRemoteService> getMerchantListRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getMerchantListRemoteServiceProvider = getMerchantListRemoteServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MerchantRepository get() {
    // Both providers are resolved on every call, and nothing is cached between calls.
    return provideMerchantListRepository(getMerchantListRemoteServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static MerchantListRepositoryFactory create(
      Provider<MerchantListRemoteService> getMerchantListRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MerchantListRepositoryFactory(getMerchantListRemoteServiceProvider, ioDispatcherProvider);
  }

  public static MerchantRepository provideMerchantListRepository(
      MerchantListRemoteService merchantListRemoteService, CoroutineDispatcher ioDispatcher) {
    // A null from the module method throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideMerchantListRepository(merchantListRemoteService, ioDispatcher));
  }
}
