package app.cards.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.di3.Clearable;
import app.card.viewmodel.CardsInteractorListener;

/**
 * Turns a CardsInteractorListener into a Clearable through
 * CardsModule.provideCardsInteractorListener. The listener is taken from its provider on every
 * get().
 */
public final class HomePresenterFactory implements Factory<Clearable> {
  private final Provider<CardsInteractorListener> interactorProvider;

  private HomePresenterFactory(Provider<CardsInteractorListener> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Clearable get() {
    return provideHomePresenter(interactorProvider.get());
  }

  public static HomePresenterFactory create(Provider<CardsInteractorListener> interactorProvider) {
    return new HomePresenterFactory(interactorProvider);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static Clearable provideHomePresenter(CardsInteractorListener interactor) {
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideCardsInteractorListener(interactor));
  }
}
