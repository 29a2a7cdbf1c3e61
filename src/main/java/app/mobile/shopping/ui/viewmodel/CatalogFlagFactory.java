/*
 * Serves, as a Boolean, whatever SavedStateViewModelModule.SavedStateKeyProvider.provide()
 * returns, on each get() call, through one factory instance shared by all callers.
 */
package app.mobile.shopping.ui.viewmodel;

import dagger.internal.Factory;

public final class CatalogFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CatalogFlagFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SavedStateViewModelModule.SavedStateKeyProvider.provide();
  }

  /**
   * The JVM initializes this holder only once, on the first create() call, so INSTANCE is built
   * lazily.
   */
  private static final class InstanceHolder {
    static final CatalogFlagFactory INSTANCE = new CatalogFlagFactory();
  }
}
