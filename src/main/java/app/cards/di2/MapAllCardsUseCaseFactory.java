/*
 * Supplies the CardFilter type that CardsListUseCaseFactory consumes, from CardsModule's
 * argument-free provider, through one shared factory that holds no state.
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cards.selection.CardFilter;

public final class MapAllCardsUseCaseFactory implements Factory<CardFilter> {
  @Override
  public CardFilter get() {
    return provideMapAllCardsUseCase();
  }

  public static MapAllCardsUseCaseFactory create() {
    // Every call returns the same instance, created when SingletonHolder is first initialized.
    return SingletonHolder.INSTANCE;
  }

  public static CardFilter provideMapAllCardsUseCase() {
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideMapAllCardsUseCase());
  }

  private static final class SingletonHolder {
    static final MapAllCardsUseCaseFactory INSTANCE = new MapAllCardsUseCaseFactory();
  }
}
