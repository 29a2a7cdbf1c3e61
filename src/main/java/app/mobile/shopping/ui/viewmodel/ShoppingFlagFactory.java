/*
 * Serves, as a Boolean, whatever CheckoutViewModelModule.CheckoutModuleKeyProvider.provide()
 * returns, on each get() call, through one factory instance shared by all callers.
 */
package app.mobile.shopping.ui.viewmodel;

import dagger.internal.Factory;

public final class ShoppingFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShoppingFlagFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckoutViewModelModule.CheckoutModuleKeyProvider.provide();
  }

  /**
   * Initialized by the JVM only once, on the first create() call, so that every caller shares the
   * same INSTANCE.
   */
  private static final class InstanceHolder {
    static final ShoppingFlagFactory INSTANCE = new ShoppingFlagFactory();
  }
}
