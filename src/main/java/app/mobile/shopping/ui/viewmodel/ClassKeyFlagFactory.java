/*
 * Serves, as a Boolean, whatever PaymentViewModelModuleKeys.PaymentKeyProvider.provide() returns,
 * on each get() call, through one factory instance shared by all callers.
 */
package app.mobile.shopping.ui.viewmodel;

import dagger.internal.Factory;

public final class ClassKeyFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClassKeyFlagFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentViewModelModuleKeys.PaymentKeyProvider.provide();
  }

  /**
   * Initialized by the JVM once, on the first create() call, so that every caller shares the same
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final ClassKeyFlagFactory INSTANCE = new ClassKeyFlagFactory();
  }
}
