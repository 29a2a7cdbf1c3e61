/*
 * Builds TransactionListProvider objects for Dagger from providers of a TransactionRepository, a
 * CoroutineDispatcher and a RepositoryResponseHandler. The constructor is private, so create is
 * the only way to obtain the factory, and create stores the providers without resolving them. Each
 * get resolves all three in constructor argument order and passes them to newInstance. Every call
 * therefore produces a new TransactionListProvider.
 */
package app.contactless.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.network.handler.RepositoryResponseHandler;
import app.core.network.repository.TransactionRepository;

public final class TransactionUseCaseFactory implements Factory<TransactionListProvider> {
  /**
   * Read only inside get, so each built object gets whatever repository this provider returns at
   * that moment.
   */
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<RepositoryResponseHandler> apiResponseHandlerProvider;

  private TransactionUseCaseFactory(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.apiResponseHandlerProvider = apiResponseHandlerProvider;
  }

  public static TransactionUseCaseFactory create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    return new TransactionUseCaseFactory(transactionRepositoryProvider, coroutineDispatcherProvider, apiResponseHandlerProvider);
  }

  /**
   * Lets callers build the object from dependencies they already hold, without any providers.
   */
  public static TransactionListProvider newInstance(TransactionRepository transactionRepository,
      CoroutineDispatcher dispatcher, RepositoryResponseHandler apiResponseHandler) {
    return new TransactionListProvider(transactionRepository, dispatcher, apiResponseHandler);
  }

  @Override
  public TransactionListProvider get() {
    return newInstance(transactionRepositoryProvider.get(), coroutineDispatcherProvider.get(), apiResponseHandlerProvider.get());
  }
}
