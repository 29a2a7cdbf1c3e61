/*
 * Exposes SavedStateFlagProvidesModule's constant true flag as a Factory of Boolean through one
 * lazily built shared instance. get boxes the primitive result.
 */
package app.transaction.di;

import dagger.internal.Factory;

public final class SavedStateViewModelFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SavedStateViewModelFlagFactory create() {
    return SavedStateFlagSingletonHolder.INSTANCE;
  }

  public static boolean provide() {
    return SavedStateViewModelModule.SavedStateFlagProvidesModule.provide();
  }

  private static final class SavedStateFlagSingletonHolder {
    static final SavedStateViewModelFlagFactory INSTANCE = new SavedStateViewModelFlagFactory();
  }
}
