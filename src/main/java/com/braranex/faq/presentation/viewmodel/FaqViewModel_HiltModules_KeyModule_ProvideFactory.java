/*
 * Supplies KeyModule's map value to Dagger. get() boxes provide(), which forwards to
 * KeyModule.provide() and so always returns true.
 */
package com.braranex.faq.presentation.viewmodel;

import dagger.internal.Factory;

public final class FaqViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaqViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FaqViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the single factory is created only when create() first loads
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    static final FaqViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaqViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
