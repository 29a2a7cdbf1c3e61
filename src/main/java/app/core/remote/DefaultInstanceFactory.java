/*
 * Dependency-free Dagger factory for ConfigHolder: create() returns one shared factory, yet get()
 * builds a new ConfigHolder on each call.
 */
package app.core.remote;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DefaultInstanceFactory implements Factory<ConfigHolder> {
  @Override
  public ConfigHolder get() {
    return newInstance();
  }

  public static DefaultInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigHolder newInstance() {
    return new ConfigHolder();
  }

  // INSTANCE is created once, when the first create() call loads this class.
  private static final class InstanceHolder {
    static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();
  }
}
