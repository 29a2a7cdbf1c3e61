/*
 * Obtains a FilterTabMapper from StorageModule.INSTANCE.provideStorage for the resolved Context,
 * not from the mapper's constructor as FilterTabMapperFactory does. It fails with a
 * NullPointerException if the module returns null.
 */
package app.main.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.main.FilterTabMapper;

public final class FilterTabMapperModuleFactory implements Factory<FilterTabMapper> {
    private final Provider<Context> contextProvider;

    private FilterTabMapperModuleFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static FilterTabMapperModuleFactory create(Provider<Context> provider) {
        return new FilterTabMapperModuleFactory(provider);
    }

    public static FilterTabMapper provideFilterTabMapper(Context context) {
        return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideStorage(context));
    }

    @Override
    public FilterTabMapper get() {
        // The Context provider is read on every call, so each get passes the provider's current
        // result to the module.
        return provideFilterTabMapper(this.contextProvider.get());
    }
}
