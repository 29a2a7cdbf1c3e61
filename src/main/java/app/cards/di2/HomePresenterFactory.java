/*
 * Adapts the home interactor into a Clearable with a one-provider factory; whether two calls share
 * an interactor depends on that provider's binding.
 */
package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.di3.Clearable;
import app.card.viewmodel.CardsHomeInteractor;

/**
 * Turns a CardsHomeInteractor into a Clearable through
 * CardsModule.provideCardsInteractorListener. The listener is taken from its provider on every
 * get().
 */
public final class HomePresenterFactory implements Factory<Clearable> {
  /**
   * Has the same type that HomeCardsInteractorFactory produces.
   */
  private final Provider<CardsHomeInteractor> interactorProvider;

  private HomePresenterFactory(Provider<CardsHomeInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Clearable get() {
    return provideHomePresenter(interactorProvider.get());
  }

  public static HomePresenterFactory create(Provider<CardsHomeInteractor> interactorProvider) {
    return new HomePresenterFactory(interactorProvider);
  }

  public static Clearable provideHomePresenter(CardsHomeInteractor interactor) {
    // A null Clearable from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideCardsInteractorListener(interactor));
  }
}
