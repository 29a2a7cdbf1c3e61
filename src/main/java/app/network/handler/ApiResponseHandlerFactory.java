/*
 * Creates RepositoryResponseHandler objects for Dagger, each wrapping an ErrorCodeHandler from one
 * provider. The provider stays unresolved until get, which fetches the error code handler and
 * passes it to newInstance. Every call therefore returns a new response handler.
 */
package app.network.handler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.core.network.ErrorCodeHandler;

public final class ApiResponseHandlerFactory implements Factory<RepositoryResponseHandler> {
  private final Provider<ErrorCodeHandler> errorCodeHandlerProvider;

  private ApiResponseHandlerFactory(Provider<ErrorCodeHandler> errorCodeHandlerProvider) {
    this.errorCodeHandlerProvider = errorCodeHandlerProvider;
  }

  public static ApiResponseHandlerFactory create(
      Provider<ErrorCodeHandler> errorCodeHandlerProvider) {
    return new ApiResponseHandlerFactory(errorCodeHandlerProvider);
  }

  public static RepositoryResponseHandler newInstance(ErrorCodeHandler errorCodeHandler) {
    return new RepositoryResponseHandler(errorCodeHandler);
  }

  @Override
  public RepositoryResponseHandler get() {
    return newInstance(errorCodeHandlerProvider.get());
  }
}
