/*
 * Dagger factory for a boolean that delegates to ViewModelModule's flag module, which returns
 * true; create() hands out one shared instance held by a nested class.
 */
package app.transaction.di;

import dagger.internal.Factory;

public final class EnabledFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnabledFlagFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelModule.AnalyticsFlagProvidesModule.provide();
  }

  private static final class InstanceHolder {
    static final EnabledFlagFactory INSTANCE = new EnabledFlagFactory();
  }
}
