/*
 * Adapts an ActiveCardsRepository into a Clearable binding. get takes the repository from its
 * provider, hands it to CardsModule.INSTANCE.provideActiveCardsIntoSet and returns the result
 * after a null check.
 */
package app.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.di3.Clearable;
import app.cards.archive.ActiveCardsRepository;

public final class ActiveCardsUseCaseFactory implements Factory<Clearable> {
  private final Provider<ActiveCardsRepository> repoProvider;

  private ActiveCardsUseCaseFactory(Provider<ActiveCardsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Clearable get() {
    // Nothing is cached, so every call fetches the repository again and runs the module method
    // again.
    return provideActiveCardsUseCase(repoProvider.get());
  }

  public static ActiveCardsUseCaseFactory create(Provider<ActiveCardsRepository> repoProvider) {
    return new ActiveCardsUseCaseFactory(repoProvider);
  }

  public static Clearable provideActiveCardsUseCase(ActiveCardsRepository repo) {
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideActiveCardsIntoSet(repo));
  }
}
