/*
 * Builds ApolloGraphQLService objects for Dagger from an ApolloClient and an
 * ApolloResponseHandler, both supplied through providers. create wraps the two providers once.
 * Each later get call pulls one value from each provider and hands them to newInstance, which
 * calls the service constructor.
 */
package app.modules.shopping.data;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.ApolloResponseHandler;

public final class ApolloGraphQLServiceFactory implements Factory<ApolloGraphQLService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider;

  private ApolloGraphQLServiceFactory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apolloQueryResponseHandlerProvider = apolloQueryResponseHandlerProvider;
  }

  @Override
  public ApolloGraphQLService get() {
    // Java evaluates arguments left to right, so the client provider is queried before the handler
    // provider. Every call builds a fresh service.
    return newInstance(apolloClientProvider.get(), apolloQueryResponseHandlerProvider.get());
  }

  public static ApolloGraphQLServiceFactory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider) {
    return new ApolloGraphQLServiceFactory(apolloClientProvider, apolloQueryResponseHandlerProvider);
  }

  public static ApolloGraphQLService newInstance(ApolloClient apolloClient,
      ApolloResponseHandler apolloResponseHandler) {
    return new ApolloGraphQLService(apolloClient, apolloResponseHandler);
  }
}
