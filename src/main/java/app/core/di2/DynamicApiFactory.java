/*
 * Supplies the h6bvs7 object for injection by forwarding to
 * ProvidersModule.Companion.provideDynamicApi. It has no inputs, so a single instance is shared.
 */
package app.core.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sdk.configuration.h6bvs7;

public final class DynamicApiFactory implements Factory<h6bvs7> {
  @Override
  public h6bvs7 get() {
    return provideDynamicApi();
  }

  public static DynamicApiFactory create() {
    // The holder class is initialized on the first call, so the shared instance is built lazily,
    // and class loading makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static h6bvs7 provideDynamicApi() {
    return Preconditions.checkNotNullFromProvides(ProvidersModule.Companion.provideDynamicApi());
  }

  private static final class InstanceHolder {
    static final DynamicApiFactory INSTANCE = new DynamicApiFactory();
  }
}
