/*
 * Creates a TokenService from a Retrofit instance through LoginModule.INSTANCE.provideLoginApi.
 * get() resolves Retrofit from its provider on every call.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.remote.api.TokenService;

import retrofit2.Retrofit;

public final class LoginApiFactory implements Factory<TokenService> {
    private final Provider<Retrofit> retrofitProvider;

    private LoginApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static LoginApiFactory create(Provider<Retrofit> provider) {
        return new LoginApiFactory(provider);
    }

    public static TokenService provideLoginApi(Retrofit retrofit) {
        // Null from the module triggers a NullPointerException, so injected TokenService values
        // are non-null.
        return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginApi(retrofit));
    }

    @Override
    public TokenService get() {
        return provideLoginApi(this.retrofitProvider.get());
    }
}
