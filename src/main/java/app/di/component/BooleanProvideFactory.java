/*
 * Supplies the Boolean map entry from BooleanIntoMapModule. create always returns one shared
 * instance, and every get call re-reads the module's value, which is always true.
 */
package app.di.component;

import dagger.internal.Factory;

public final class BooleanProvideFactory implements Factory<Boolean> {
  public static BooleanProvideFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelModules.BooleanIntoMapModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  private static final class SingletonHolder {
    static final BooleanProvideFactory INSTANCE = new BooleanProvideFactory();
  }
}
