/*
 * Wraps the constant true from TrueFlagProviderB as an injectable Boolean factory; get() boxes the
 * value on each call.
 */
package app.viewmodel.di;

import dagger.internal.Factory;

public final class ModuleFlagFactoryB implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModuleFlagFactoryB create() {
    return Holder.INSTANCE;
  }

  public static boolean provide() {
    return FeatureFlagModuleB.TrueFlagProviderB.provide();
  }

  /**
   * Class initialization of this holder creates the single shared instance the first time create()
   * runs.
   */
  private static final class Holder {
    static final ModuleFlagFactoryB INSTANCE = new ModuleFlagFactoryB();
  }
}
