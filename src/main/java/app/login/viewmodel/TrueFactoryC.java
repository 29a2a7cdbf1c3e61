/*
 * Provides the true value from SessionTrueProvidesModule as a Boolean through a single shared
 * factory instance.
 */
package app.login.viewmodel;

import dagger.internal.Factory;

public final class TrueFactoryC implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrueFactoryC create() {
    // Every call returns the same object; the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SessionViewModelModule.SessionTrueProvidesModule.provide();
  }

  private static final class InstanceHolder {
    static final TrueFactoryC INSTANCE = new TrueFactoryC();
  }
}
