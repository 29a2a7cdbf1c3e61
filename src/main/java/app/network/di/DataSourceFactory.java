/*
 * Turns a FaqRepository into a TypeListLoader through
 * StorageModule.INSTANCE.provideSettingsRepository. get() pulls the repository from its provider
 * on every call and builds a fresh result each time.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.contactless.payment.TypeListLoader;
import app.factory.FaqRepository;

public final class DataSourceFactory implements Factory<TypeListLoader> {
    private final Provider<FaqRepository> repositoryProvider;

    private DataSourceFactory(Provider<FaqRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static DataSourceFactory create(Provider<FaqRepository> provider) {
        return new DataSourceFactory(provider);
    }

    public static TypeListLoader provideDataSource(FaqRepository faqRepository) {
        // Any null returned by the module method ends in a NullPointerException instead of a null
        // TypeListLoader.
        return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideSettingsRepository(faqRepository));
    }

    @Override
    public TypeListLoader get() {
        return provideDataSource(this.repositoryProvider.get());
    }
}
