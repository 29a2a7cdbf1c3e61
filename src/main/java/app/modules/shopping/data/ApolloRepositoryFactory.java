/*
 * Supplies CatalogPageRepository instances to Dagger, built from an ApolloClient and an
 * ApolloResponseHandler. The constructor is private, so create is the only way to obtain the
 * factory, and it keeps both providers in final fields. get resolves the providers and delegates
 * to newInstance.
 */
package app.modules.shopping.data;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.ApolloResponseHandler;

public final class ApolloRepositoryFactory implements Factory<CatalogPageRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider;

  private ApolloRepositoryFactory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apolloQueryResponseHandlerProvider = apolloQueryResponseHandlerProvider;
  }

  @Override
  public CatalogPageRepository get() {
    return newInstance(apolloClientProvider.get(), apolloQueryResponseHandlerProvider.get());
  }

  public static ApolloRepositoryFactory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider) {
    return new ApolloRepositoryFactory(apolloClientProvider, apolloQueryResponseHandlerProvider);
  }

  /**
   * Static, so a caller that already holds the two dependencies can build a repository without
   * going through providers. Each call returns a new object.
   */
  public static CatalogPageRepository newInstance(ApolloClient apolloClient,
      ApolloResponseHandler apolloResponseHandler) {
    return new CatalogPageRepository(apolloClient, apolloResponseHandler);
  }
}
