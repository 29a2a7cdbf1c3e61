/*
 * Creates ApolloDataSource objects for injection by pairing an ApolloClient with an
 * ApolloResponseHandler. get() resolves both providers on each call and delegates to newInstance,
 * which builds a new data source from them. Callers outside the class obtain the factory through
 * create().
 */
package app.settings.communication;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.ApolloResponseHandler;

public final class ApolloDataSourceFactory implements Factory<ApolloDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Its name speaks of a query response handler, but it provides the ApolloResponseHandler that
   * becomes the second constructor argument.
   */
  private final Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider;

  private ApolloDataSourceFactory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apolloQueryResponseHandlerProvider = apolloQueryResponseHandlerProvider;
  }

  @Override
  public ApolloDataSource get() {
    return newInstance(apolloClientProvider.get(), apolloQueryResponseHandlerProvider.get());
  }

  public static ApolloDataSourceFactory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider) {
    return new ApolloDataSourceFactory(apolloClientProvider, apolloQueryResponseHandlerProvider);
  }

  public static ApolloDataSource newInstance(ApolloClient apolloClient,
      ApolloResponseHandler apolloResponseHandler) {
    return new ApolloDataSource(apolloClient, apolloResponseHandler);
  }
}
