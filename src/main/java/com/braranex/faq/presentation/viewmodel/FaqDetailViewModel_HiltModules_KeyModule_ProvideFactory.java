/*
 * Supplies KeyModule's map value to Dagger. get() boxes provide(), and provide() forwards to
 * KeyModule.provide(), so every call yields true.
 */
package com.braranex.faq.presentation.viewmodel;

import dagger.internal.Factory;

public final class FaqDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaqDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FaqDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the single shared factory is created only when create() first touches
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    static final FaqDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaqDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
