/*
 * Produces CardRepositoryImpl objects wrapping a CardService taken from the injected provider;
 * get() calls the provider each time and constructs a new repository.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.remote.api.CardService;

public final class CardRepositoryFactory implements Factory<CardRepositoryImpl> {
  private final Provider<CardService> cardApiProvider;

  private CardRepositoryFactory(Provider<CardService> cardApiProvider) {
    this.cardApiProvider = cardApiProvider;
  }

  @Override
  public CardRepositoryImpl get() {
    return newInstance(cardApiProvider.get());
  }

  public static CardRepositoryFactory create(Provider<CardService> cardApiProvider) {
    return new CardRepositoryFactory(cardApiProvider);
  }

  /**
   * Constructs directly from a supplied CardService without touching any provider.
   */
  public static CardRepositoryImpl newInstance(CardService cardApi) {
    return new CardRepositoryImpl(cardApi);
  }
}
