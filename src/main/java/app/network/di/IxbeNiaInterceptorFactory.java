/*
 * Produces a gwi6i7 from the Application by calling NetworkModule.INSTANCE.provideIxbeNia. The
 * Application is read from its provider on each get(), and the factory itself holds no result
 * between calls.
 */
package app.network.di;

import android.app.Application;

import co.ixbenia.captcha.gwi6i7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a gwi6i7 built by NetworkModule.provideIxbeNia from the Application.
 */
public final class IxbeNiaInterceptorFactory implements Factory<gwi6i7> {
    private final Provider<Application> applicationProvider;

    private IxbeNiaInterceptorFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static IxbeNiaInterceptorFactory create(Provider<Application> provider) {
        return new IxbeNiaInterceptorFactory(provider);
    }

    public static gwi6i7 provideIxbeNiaInterceptor(Application application) {
        // A null from provideIxbeNia is turned into a NullPointerException instead of reaching the
        // OkHttp setup that consumes this value.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideIxbeNia(application));
    }

    @Override
    public gwi6i7 get() {
        // Each call asks the provider for the Application again, so the factory holds no reference
        // to it beyond the provider.
        return provideIxbeNiaInterceptor(this.applicationProvider.get());
    }
}
