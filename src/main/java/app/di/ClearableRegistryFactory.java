/*
 * Turns the Set of Clearable instances from its provider into a SessionManager2 by calling
 * DependencyModuleCompanion.Companion.provideClearableRegistry. The set is read again on every get
 * call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import app.auth.session.SessionManager2;
import app.core.di3.Clearable;

/**
 * @see DependencyModuleCompanion.Companion#provideClearableRegistry(Set)
 */
public final class ClearableRegistryFactory implements Factory<SessionManager2> {
  private final Provider<Set<Clearable>> clearablesProvider;

  private ClearableRegistryFactory(Provider<Set<Clearable>> clearablesProvider) {
    this.clearablesProvider = clearablesProvider;
  }

  @Override
  public SessionManager2 get() {
    return provideClearableRegistry(clearablesProvider.get());
  }

  public static ClearableRegistryFactory create(Provider<Set<Clearable>> clearablesProvider) {
    return new ClearableRegistryFactory(clearablesProvider);
  }

  public static SessionManager2 provideClearableRegistry(Set<Clearable> clearables) {
    // A null result from the companion method is rejected with a NullPointerException rather than
    // returned. The set, even if empty, is handed over exactly as received.
    return Preconditions.checkNotNullFromProvides(DependencyModuleCompanion.Companion.provideClearableRegistry(clearables));
  }
}
