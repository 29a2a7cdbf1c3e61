/*
 * Supplies a CardRepository from CardModule.provideCardRepository, which takes a CardService. That
 * service is drawn from the Provider on each get, so the module is invoked once per call.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.remote.api.CardService;
import app.core.network.repository.CardRepository;

public final class CardRepositoryFactory implements Factory<CardRepository> {
  /**
   * Holds a Provider rather than a CardService, so resolving the service waits until get runs.
   */
  private final Provider<CardService> cardApiProvider;

  private CardRepositoryFactory(Provider<CardService> cardApiProvider) {
    this.cardApiProvider = cardApiProvider;
  }

  @Override
  public CardRepository get() {
    return provideCardRepository(cardApiProvider.get());
  }

  public static CardRepositoryFactory create(Provider<CardService> cardApiProvider) {
    return new CardRepositoryFactory(cardApiProvider);
  }

  public static CardRepository provideCardRepository(CardService cardApi) {
    return Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideCardRepository(cardApi));
  }
}
