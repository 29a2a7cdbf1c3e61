/*
 * Exposes the true value from LoginHelperTrueProvidesModule as a Boolean factory, shared through
 * one lazily created instance.
 */
package app.login.viewmodel;

import dagger.internal.Factory;

public final class TrueFactoryA implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive into Boolean.TRUE.
    return provide();
  }

  public static TrueFactoryA create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginHelperModule.LoginHelperTrueProvidesModule.provide();
  }

  private static final class InstanceHolder {
    static final TrueFactoryA INSTANCE = new TrueFactoryA();
  }
}
