package app.auth.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

import app.core.di3.Clearable;

/**
 * Builds a CacheManager from a set of Clearable instances; the set is read from its provider on
 * every get call, never at construction.
 */
public final class CacheManagerFactory implements Factory<CacheManager> {
  private final Provider<Set<Clearable>> clearablesProvider;

  private CacheManagerFactory(Provider<Set<Clearable>> clearablesProvider) {
    this.clearablesProvider = clearablesProvider;
  }

  @Override
  public CacheManager get() {
    return newInstance(clearablesProvider.get());
  }

  public static CacheManagerFactory create(Provider<Set<Clearable>> clearablesProvider) {
    return new CacheManagerFactory(clearablesProvider);
  }

  public static CacheManager newInstance(Set<Clearable> clearables) {
    return new CacheManager(clearables);
  }
}
