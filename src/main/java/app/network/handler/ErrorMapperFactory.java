/*
 * Supplies ApolloResponseHandler instances to Dagger, built from an ErrorCodeHandler taken from a
 * single provider. Each get call resolves the provider and constructs a new handler through
 * newInstance. newInstance can also be called directly with a ready handler.
 */
package app.network.handler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.core.network.ErrorCodeHandler;

public final class ErrorMapperFactory implements Factory<ApolloResponseHandler> {
  private final Provider<ErrorCodeHandler> errorCodeHandlerProvider;

  private ErrorMapperFactory(Provider<ErrorCodeHandler> errorCodeHandlerProvider) {
    this.errorCodeHandlerProvider = errorCodeHandlerProvider;
  }

  public static ErrorMapperFactory create(Provider<ErrorCodeHandler> errorCodeHandlerProvider) {
    return new ErrorMapperFactory(errorCodeHandlerProvider);
  }

  public static ApolloResponseHandler newInstance(ErrorCodeHandler errorCodeHandler) {
    return new ApolloResponseHandler(errorCodeHandler);
  }

  @Override
  public ApolloResponseHandler get() {
    return newInstance(errorCodeHandlerProvider.get());
  }
}
