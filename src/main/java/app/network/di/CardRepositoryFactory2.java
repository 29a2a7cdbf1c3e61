/*
 * Produces a CardArchiveRemoteService by combining a CardService with a RepositoryResponseHandler.
 * get() resolves both dependencies from their providers, then passes them to
 * CardModule.INSTANCE.provideCardSyncHandler. The static provideCardRepository lets the same
 * construction run without going through provider objects. Nothing is cached here, so each get()
 * yields whatever the module method returns for that call.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network.handler.RepositoryResponseHandler;
import app.remote.api.CardService;
import app.card.flow.CardArchiveRemoteService;

public final class CardRepositoryFactory2 implements Factory<CardArchiveRemoteService> {
    private final Provider<CardService> cardApiProvider;
    private final Provider<RepositoryResponseHandler> restApiResponseHandlerProvider;

    private CardRepositoryFactory2(Provider<CardService> provider, Provider<RepositoryResponseHandler> provider2) {
        this.cardApiProvider = provider;
        this.restApiResponseHandlerProvider = provider2;
    }

    public static CardRepositoryFactory2 create(Provider<CardService> provider, Provider<RepositoryResponseHandler> provider2) {
        return new CardRepositoryFactory2(provider, provider2);
    }

    public static CardArchiveRemoteService provideCardRepository(CardService cardService, RepositoryResponseHandler repositoryResponseHandler) {
        // The result comes from CardModule's provideCardSyncHandler, not from a method named like
        // this one, and a null from it is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideCardSyncHandler(cardService, repositoryResponseHandler));
    }

    @Override
    public CardArchiveRemoteService get() {
        // The argument order matters: the card API first, then the response handler, matching
        // provideCardRepository's parameters.
        return provideCardRepository(this.cardApiProvider.get(), this.restApiResponseHandlerProvider.get());
    }
}
