/*
 * Dependency-free Dagger factory for GetScreenComponentABTestImpl: create() shares one factory
 * through a holder class, while get() returns a new instance on each call.
 */
package app.core.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScreenHelperFactory implements Factory<GetScreenComponentABTestImpl> {
  @Override
  public GetScreenComponentABTestImpl get() {
    return newInstance();
  }

  public static ScreenHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetScreenComponentABTestImpl newInstance() {
    return new GetScreenComponentABTestImpl();
  }

  // INSTANCE is initialised once, when the first create() call loads this class.
  private static final class InstanceHolder {
    static final ScreenHelperFactory INSTANCE = new ScreenHelperFactory();
  }
}
