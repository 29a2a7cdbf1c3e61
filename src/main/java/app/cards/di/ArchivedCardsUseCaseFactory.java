/*
 * Turns an ArchivedCardsRepository2 into a Clearable. get pulls the repository from its provider,
 * passes it to CardsModule.INSTANCE.provideArchivedCardsIntoSet and returns the null-checked
 * result.
 */
package app.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.core.di3.Clearable;
import app.cards.archive.ArchivedCardsRepository2;

public final class ArchivedCardsUseCaseFactory implements Factory<Clearable> {
  private final Provider<ArchivedCardsRepository2> repoProvider;

  private ArchivedCardsUseCaseFactory(Provider<ArchivedCardsRepository2> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Clearable get() {
    // Nothing is cached, so every call resolves the repository again and runs the module method
    // again.
    return provideArchivedCardsUseCase(repoProvider.get());
  }

  public static ArchivedCardsUseCaseFactory create(
      Provider<ArchivedCardsRepository2> repoProvider) {
    return new ArchivedCardsUseCaseFactory(repoProvider);
  }

  public static Clearable provideArchivedCardsUseCase(ArchivedCardsRepository2 repo) {
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideArchivedCardsIntoSet(repo));
  }
}
