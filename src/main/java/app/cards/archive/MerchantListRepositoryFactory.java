/*
 * Creates MerchantListRepository instances for Dagger from a MerchantListRemoteService and a
 * CoroutineDispatcher, and unlike the card factories in this package it takes no analytics
 * tracker. create holds the two providers, and get resolves both and passes them to newInstance,
 * which calls the constructor.
 */
package app.cards.archive;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.usecase.merchant.MerchantListRemoteService;

public final class MerchantListRepositoryFactory implements Factory<MerchantListRepository> {
  private final Provider<MerchantListRemoteService> getMerchantListRemoteServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private MerchantListRepositoryFactory(
      Provider<MerchantListRemoteService> getMerchantListRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getMerchantListRemoteServiceProvider = getMerchantListRemoteServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MerchantListRepository get() {
    // The remote service is resolved before the dispatcher, and a new repository is built on every
    // call.
    return newInstance(getMerchantListRemoteServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static MerchantListRepositoryFactory create(
      Provider<MerchantListRemoteService> getMerchantListRemoteServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MerchantListRepositoryFactory(getMerchantListRemoteServiceProvider, ioDispatcherProvider);
  }

  /**
   * Keeps the constructor's argument order, service then dispatcher, for callers that already hold
   * both values.
   */
  public static MerchantListRepository newInstance(
      MerchantListRemoteService getMerchantListRemoteService, CoroutineDispatcher ioDispatcher) {
    return new MerchantListRepository(getMerchantListRemoteService, ioDispatcher);
  }
}
