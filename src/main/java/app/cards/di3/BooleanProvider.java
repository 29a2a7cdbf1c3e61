/*
 * Dagger factory for a Boolean that defers entirely to ViewModelModuleOne.OneFlagModule.provide.
 * It keeps no state, so one lazily created instance from InstanceHolder serves every caller.
 */
package app.cards.di3;

import dagger.internal.Factory;

public final class BooleanProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive returned by provide.
    return provide();
  }

  public static BooleanProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelModuleOne.OneFlagModule.provide();
  }

  private static final class InstanceHolder {
    static final BooleanProvider INSTANCE = new BooleanProvider();
  }
}
