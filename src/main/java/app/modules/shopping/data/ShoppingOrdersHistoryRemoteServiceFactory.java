/*
 * Supplies GiftOrderRepository instances to Dagger from an ApolloClient and an
 * ApolloResponseHandler. The factory holds providers rather than values, so the client and handler
 * are looked up each time get runs. Every call constructs a new repository through newInstance.
 */
package app.modules.shopping.data;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.ApolloResponseHandler;

public final class ShoppingOrdersHistoryRemoteServiceFactory implements Factory<GiftOrderRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider;

  private ShoppingOrdersHistoryRemoteServiceFactory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apolloQueryResponseHandlerProvider = apolloQueryResponseHandlerProvider;
  }

  @Override
  public GiftOrderRepository get() {
    return newInstance(apolloClientProvider.get(), apolloQueryResponseHandlerProvider.get());
  }

  public static ShoppingOrdersHistoryRemoteServiceFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloQueryResponseHandlerProvider) {
    // The constructor is private, so this is the only way to obtain the factory. Both providers
    // are stored unchanged in final fields.
    return new ShoppingOrdersHistoryRemoteServiceFactory(apolloClientProvider, apolloQueryResponseHandlerProvider);
  }

  public static GiftOrderRepository newInstance(ApolloClient apolloClient,
      ApolloResponseHandler apolloResponseHandler) {
    return new GiftOrderRepository(apolloClient, apolloResponseHandler);
  }
}
