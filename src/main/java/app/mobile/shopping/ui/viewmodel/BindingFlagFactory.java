/*
 * Serves, as a boxed Boolean, the map value from ViewModelKeyModule.ViewModelProvidesModule, which
 * is always true, through one factory instance shared by all callers.
 */
package app.mobile.shopping.ui.viewmodel;

import dagger.internal.Factory;

public final class BindingFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BindingFlagFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelKeyModule.ViewModelProvidesModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every caller receives the
   * same INSTANCE.
   */
  private static final class InstanceHolder {
    static final BindingFlagFactory INSTANCE = new BindingFlagFactory();
  }
}
