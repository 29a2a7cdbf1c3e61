/*
 * Supplies an ArchiveOperationsRepository built by
 * CardsModule.INSTANCE.provideCardArchiveRepository from an I/O coroutine dispatcher, a
 * CardArchiveRemoteService and an AnalyticsHelper. create stores the three providers. get resolves
 * them in that order and forwards the instances to the static provideArchiveCardsUseCase, which
 * calls the module and rejects a null result. Because that method is static, it can also be called
 * with ready instances and no providers.
 */
package app.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.analytics2.AnalyticsHelper;
import app.card.flow.CardArchiveRemoteService;
import app.cards.archive.ArchiveOperationsRepository;

public final class ArchiveCardsUseCaseFactory implements Factory<ArchiveOperationsRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CardArchiveRemoteService> cardArchiveRemoteServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private ArchiveCardsUseCaseFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CardArchiveRemoteService> cardArchiveRemoteServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.cardArchiveRemoteServiceProvider = cardArchiveRemoteServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ArchiveOperationsRepository get() {
    // Each call resolves all three providers afresh and keeps nothing, so repeated get calls
    // invoke the module method each time.
    return provideArchiveCardsUseCase(ioDispatcherProvider.get(), cardArchiveRemoteServiceProvider.get(), analyticsHelperProvider.get());
  }

  public static ArchiveCardsUseCaseFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CardArchiveRemoteService> cardArchiveRemoteServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ArchiveCardsUseCaseFactory(ioDispatcherProvider, cardArchiveRemoteServiceProvider, analyticsHelperProvider);
  }

  public static ArchiveOperationsRepository provideArchiveCardsUseCase(
      CoroutineDispatcher ioDispatcher, CardArchiveRemoteService cardArchiveRemoteService,
      AnalyticsHelper analyticsHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(CardsModule.INSTANCE.provideCardArchiveRepository(ioDispatcher, cardArchiveRemoteService, analyticsHelper));
  }
}
