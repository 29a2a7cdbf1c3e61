/*
 * Produces an IssuerContentSource from an IssuerContentRepository by calling
 * CardRepositoryModule.INSTANCE.provideCardService. The repository is read from its provider on
 * every get(), and nothing is cached between calls.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.contactless.payment.IssuerContentSource;
import app.factory.IssuerContentRepository;

public final class StoreFactory implements Factory<IssuerContentSource> {

    private final Provider<IssuerContentRepository> repositoryProvider;

    private StoreFactory(Provider<IssuerContentRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static StoreFactory create(Provider<IssuerContentRepository> provider) {
        return new StoreFactory(provider);
    }

    public static IssuerContentSource provideStore(IssuerContentRepository issuerContentRepository) {
        // The module method's name differs from this factory's, but its result is what gets
        // injected, and a null from it throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(CardRepositoryModule.INSTANCE.provideCardService(issuerContentRepository));
    }

    @Override
    public IssuerContentSource get() {
        return provideStore(this.repositoryProvider.get());
    }
}
