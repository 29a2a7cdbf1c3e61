/*
 * Supplies a CardErrorMapper that CardsModule builds with no inputs, through one shared factory
 * that holds no state.
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cards.selection.CardErrorMapper;

public final class GetCardsErrorFactory implements Factory<CardErrorMapper> {
  @Override
  public CardErrorMapper get() {
    return provideGetCardsError();
  }

  public static GetCardsErrorFactory create() {
    // Returns the shared instance; the holder class is initialized on first use, which the JVM
    // does once and thread-safely.
    return SingletonHolder.INSTANCE;
  }

  public static CardErrorMapper provideGetCardsError() {
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideGetCardsError());
  }

  private static final class SingletonHolder {
    static final GetCardsErrorFactory INSTANCE = new GetCardsErrorFactory();
  }
}
