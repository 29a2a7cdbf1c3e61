/*
 * Dagger factory for the true flag supplied by SetPinViewModelModule.ProvidesModule; create()
 * returns one shared instance held in a nested holder class.
 */
package app.pin.viewmodel;

import dagger.internal.Factory;

public final class ProvidedBooleanFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProvidedBooleanFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetPinViewModelModule.ProvidesModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProvidedBooleanFactory INSTANCE = new ProvidedBooleanFactory();
  }
}
