/*
 * Wraps the constant true from TrueProvidesModule as a Boolean factory with one shared instance.
 */
package app.login.viewmodel;

import dagger.internal.Factory;

public final class TrueFactoryB implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrueFactoryB create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginViewModelModule.TrueProvidesModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this once, when create first touches the holder class.
     */
    static final TrueFactoryB INSTANCE = new TrueFactoryB();
  }
}
