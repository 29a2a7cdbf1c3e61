/*
 * Supplies a HomeCardSelector from CardsModule's no-argument provider, using one shared factory
 * since there is nothing to store.
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cards.selection.HomeCardSelector;

public final class GetCardsForHomeFactory implements Factory<HomeCardSelector> {
  @Override
  public HomeCardSelector get() {
    return provideGetCardsForHome();
  }

  public static GetCardsForHomeFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static HomeCardSelector provideGetCardsForHome() {
    // Fails with NullPointerException if the module returns null; each call asks the module again,
    // so nothing is cached here.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideGetCardsForHome());
  }

  private static final class SingletonHolder {
    static final GetCardsForHomeFactory INSTANCE = new GetCardsForHomeFactory();
  }
}
