/*
 * Supplies a LoginDataSource from LoginModule.provideLoginUseCase, which combines a
 * TokenValidationApi with a RepositoryResponseHandler. get resolves the token API first and the
 * handler second, matching the module's parameter order. CardUseCaseFactory also depends on
 * RepositoryResponseHandler, so both data sources are built with the same handler type.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network.handler.RepositoryResponseHandler;
import app.contactless.payment.LoginDataSource;
import app.factory.TokenValidationApi;

public final class LoginUseCaseFactory implements Factory<LoginDataSource> {
  /**
   * First module argument, stored as a Provider so the lookup is deferred until get.
   */
  private final Provider<TokenValidationApi> loginRepositoryProvider;

  private final Provider<RepositoryResponseHandler> apiResponseHandlerProvider;

  private LoginUseCaseFactory(Provider<TokenValidationApi> loginRepositoryProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.apiResponseHandlerProvider = apiResponseHandlerProvider;
  }

  @Override
  public LoginDataSource get() {
    return provideLoginUseCase(loginRepositoryProvider.get(), apiResponseHandlerProvider.get());
  }

  public static LoginUseCaseFactory create(
      Provider<TokenValidationApi> loginRepositoryProvider,
      Provider<RepositoryResponseHandler> apiResponseHandlerProvider) {
    return new LoginUseCaseFactory(loginRepositoryProvider, apiResponseHandlerProvider);
  }

  public static LoginDataSource provideLoginUseCase(TokenValidationApi loginRepository,
      RepositoryResponseHandler apiResponseHandler) {
    // A null result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginUseCase(loginRepository, apiResponseHandler));
  }
}
