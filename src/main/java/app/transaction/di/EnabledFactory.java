/*
 * Dagger factory for a boolean that delegates to
 * AnalyticsViewModelModule.AnalyticsFlagProvidesModule.provide(); create() shares one instance
 * through the holder class.
 */
package app.transaction.di;

import dagger.internal.Factory;

public final class EnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnalyticsViewModelModule.AnalyticsFlagProvidesModule.provide();
  }

  private static final class InstanceHolder {
    static final EnabledFactory INSTANCE = new EnabledFactory();
  }
}
