/*
 * Creates LoginRepositoryImpl objects around a TokenService drawn from the injected provider, with
 * a new instance built on every get().
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.remote.api.TokenService;

public final class LoginRepositoryFactory implements Factory<LoginRepositoryImpl> {
  private final Provider<TokenService> loginApiProvider;

  private LoginRepositoryFactory(Provider<TokenService> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(loginApiProvider.get());
  }

  public static LoginRepositoryFactory create(Provider<TokenService> loginApiProvider) {
    return new LoginRepositoryFactory(loginApiProvider);
  }

  /**
   * Usable without a provider when the TokenService is already at hand; returns an unshared
   * instance.
   */
  public static LoginRepositoryImpl newInstance(TokenService loginApi) {
    return new LoginRepositoryImpl(loginApi);
  }
}
