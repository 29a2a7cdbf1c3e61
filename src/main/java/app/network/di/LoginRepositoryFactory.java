/*
 * Wraps a TokenService into a TokenValidationApi with LoginModule.INSTANCE.provideLoginRepository.
 * The TokenService comes from a provider on each get(), which makes this factory depend on
 * whatever supplies TokenService, such as LoginApiFactory.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.remote.api.TokenService;
import app.factory.TokenValidationApi;

public final class LoginRepositoryFactory implements Factory<TokenValidationApi> {
    private final Provider<TokenService> loginApiProvider;

    private LoginRepositoryFactory(Provider<TokenService> provider) {
        this.loginApiProvider = provider;
    }

    public static LoginRepositoryFactory create(Provider<TokenService> provider) {
        return new LoginRepositoryFactory(provider);
    }

    public static TokenValidationApi provideLoginRepository(TokenService tokenService) {
        // The module's result is checked for null and a NullPointerException is thrown instead of
        // returning it.
        return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginRepository(tokenService));
    }

    @Override
    public TokenValidationApi get() {
        // The TokenService is re-resolved on every call, so any sharing of instances depends on
        // how its provider is scoped.
        return provideLoginRepository(this.loginApiProvider.get());
    }
}
