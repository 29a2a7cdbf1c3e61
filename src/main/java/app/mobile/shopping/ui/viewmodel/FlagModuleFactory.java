/*
 * Serves, as a boxed Boolean, the value from SubscriptionFlagModule.FlagProvidesModule, which is
 * always true, through one shared factory instance.
 */
package app.mobile.shopping.ui.viewmodel;

import dagger.internal.Factory;

public final class FlagModuleFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FlagModuleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionFlagModule.FlagProvidesModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, and every caller then
   * receives the same INSTANCE.
   */
  private static final class InstanceHolder {
    static final FlagModuleFactory INSTANCE = new FlagModuleFactory();
  }
}
