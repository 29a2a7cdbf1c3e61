/*
 * Exposes the true value from ProvidesTrueModule as a dependency. create returns one shared
 * factory, which the holder class builds on its first use.
 */
package app.ui.config;

import dagger.internal.Factory;

public final class BooleanFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BooleanFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelModules.ProvidesTrueModule.provide();
  }

  private static final class InstanceHolder {
    static final BooleanFactory INSTANCE = new BooleanFactory();
  }
}
