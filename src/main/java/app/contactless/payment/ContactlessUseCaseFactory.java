/*
 * Supplies ContactlessCardUseCase instances to Dagger from two providers, one for a
 * RepositoryResponseHandler and one for a ProxyCardService. Here the handler comes first, and
 * create, the constructor and newInstance all take their arguments in that order. get resolves
 * both providers on each call and builds a new use case through newInstance.
 */
package app.contactless.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.RepositoryResponseHandler;
import app.factory.ProxyCardService;

public final class ContactlessUseCaseFactory implements Factory<ContactlessCardUseCase> {
  private final Provider<RepositoryResponseHandler> apiResponseHandlerProvider;

  private final Provider<ProxyCardService> contactlessCardRepositoryProvider;

  private ContactlessUseCaseFactory(
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider,
      Provider<ProxyCardService> contactlessCardRepositoryProvider) {
    this.apiResponseHandlerProvider = apiResponseHandlerProvider;
    this.contactlessCardRepositoryProvider = contactlessCardRepositoryProvider;
  }

  public static ContactlessUseCaseFactory create(
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider,
      Provider<ProxyCardService> contactlessCardRepositoryProvider) {
    return new ContactlessUseCaseFactory(apiResponseHandlerProvider, contactlessCardRepositoryProvider);
  }

  public static ContactlessCardUseCase newInstance(RepositoryResponseHandler apiResponseHandler,
      ProxyCardService contactlessCardRepository) {
    return new ContactlessCardUseCase(apiResponseHandler, contactlessCardRepository);
  }

  /**
   * The handler provider is resolved before the service provider, following Java's left-to-right
   * evaluation of arguments.
   */
  @Override
  public ContactlessCardUseCase get() {
    return newInstance(apiResponseHandlerProvider.get(), contactlessCardRepositoryProvider.get());
  }
}
