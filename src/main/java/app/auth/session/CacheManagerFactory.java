/*
 * Builds a SessionManager from the set of Clearable objects that a provider supplies at the moment
 * get is called.
 */
package app.auth.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

import app.core.di3.Clearable;

public final class CacheManagerFactory implements Factory<SessionManager> {
  private final Provider<Set<Clearable>> clearablesProvider;

  private CacheManagerFactory(Provider<Set<Clearable>> clearablesProvider) {
    this.clearablesProvider = clearablesProvider;
  }

  @Override
  public SessionManager get() {
    // The set is fetched on every get, so each SessionManager receives whatever set the provider
    // returns at that time.
    return newInstance(clearablesProvider.get());
  }

  public static CacheManagerFactory create(Provider<Set<Clearable>> clearablesProvider) {
    return new CacheManagerFactory(clearablesProvider);
  }

  public static SessionManager newInstance(Set<Clearable> clearables) {
    return new SessionManager(clearables);
  }
}
