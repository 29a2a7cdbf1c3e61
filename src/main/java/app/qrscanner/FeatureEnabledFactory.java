/*
 * Dagger factory for a boolean that delegates to QrScanFlagProvidesModule.provide(), which returns
 * true; create() hands out one shared instance held by a nested class.
 */
package app.qrscanner;

import dagger.internal.Factory;

public final class FeatureEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeatureEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QrScanModule.QrScanFlagProvidesModule.provide();
  }

  private static final class InstanceHolder {
    static final FeatureEnabledFactory INSTANCE = new FeatureEnabledFactory();
  }
}
