/*
 * Builds a new SessionHandler around a TargetOfferFetcher each time get() is called; create() only
 * stores the provider, so the fetcher is not requested until get().
 */
package app.shop.client.feature.cart;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.core.remote.TargetOfferFetcher;

public final class SessionHandlerFactory implements Factory<SessionHandler> {
  private final Provider<TargetOfferFetcher> managerProvider;

  private SessionHandlerFactory(Provider<TargetOfferFetcher> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SessionHandler get() {
    // The provider is asked on every call, so two handlers share one fetcher only if that provider
    // returns the same instance.
    return newInstance(managerProvider.get());
  }

  public static SessionHandlerFactory create(Provider<TargetOfferFetcher> managerProvider) {
    return new SessionHandlerFactory(managerProvider);
  }

  public static SessionHandler newInstance(TargetOfferFetcher manager) {
    return new SessionHandler(manager);
  }
}
