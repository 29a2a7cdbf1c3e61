/*
 * Supplies PaymentServiceImpl instances to Dagger by combining a PaymentRestService with an
 * ApolloGraphQLService. The GraphQL dependency is the type ApolloGraphQLServiceFactory builds, but
 * which binding fills this provider is decided by the Dagger graph, not here. Each get resolves
 * the REST provider first, then the GraphQL one, and builds a new PaymentServiceImpl.
 */
package app.modules.shopping.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShoppingPaymentRepositoryFactory implements Factory<PaymentServiceImpl> {
  private final Provider<PaymentRestService> shoppingPaymentRestServiceProvider;

  private final Provider<ApolloGraphQLService> shoppingPaymentGraphQLServiceProvider;

  private ShoppingPaymentRepositoryFactory(
      Provider<PaymentRestService> shoppingPaymentRestServiceProvider,
      Provider<ApolloGraphQLService> shoppingPaymentGraphQLServiceProvider) {
    this.shoppingPaymentRestServiceProvider = shoppingPaymentRestServiceProvider;
    this.shoppingPaymentGraphQLServiceProvider = shoppingPaymentGraphQLServiceProvider;
  }

  @Override
  public PaymentServiceImpl get() {
    return newInstance(shoppingPaymentRestServiceProvider.get(), shoppingPaymentGraphQLServiceProvider.get());
  }

  public static ShoppingPaymentRepositoryFactory create(
      Provider<PaymentRestService> shoppingPaymentRestServiceProvider,
      Provider<ApolloGraphQLService> shoppingPaymentGraphQLServiceProvider) {
    return new ShoppingPaymentRepositoryFactory(shoppingPaymentRestServiceProvider, shoppingPaymentGraphQLServiceProvider);
  }

  /**
   * Builds the service directly from resolved values. get routes through here, so both paths
   * construct it identically.
   */
  public static PaymentServiceImpl newInstance(PaymentRestService shoppingPaymentRestService,
      ApolloGraphQLService shoppingPaymentGraphQLService) {
    return new PaymentServiceImpl(shoppingPaymentRestService, shoppingPaymentGraphQLService);
  }
}
