/*
 * Creates a FilterTabMapper by calling its constructor with a resolved Context, unlike
 * FilterTabMapperModuleFactory, which asks StorageModule for one. Each get call returns a new
 * mapper.
 */
package app.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterTabMapperFactory implements Factory<FilterTabMapper> {
    private final Provider<Context> contextProvider;

    private FilterTabMapperFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static FilterTabMapperFactory create(Provider<Context> provider) {
        return new FilterTabMapperFactory(provider);
    }

    public static FilterTabMapper newInstance(Context context) {
        return new FilterTabMapper(context);
    }

    @Override
    public FilterTabMapper get() {
        return newInstance(this.contextProvider.get());
    }
}
