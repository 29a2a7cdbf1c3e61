/*
 * Builds FaqFileSource objects from a Context; create() only stores the provider, which is read on
 * each get() to produce a new FaqFileSource.
 */
package app.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceStoreFactory implements Factory<FaqFileSource> {
  private final Provider<Context> contextProvider;

  private DeviceStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FaqFileSource get() {
    // The provider is read only here, not in the constructor.
    return newInstance(contextProvider.get());
  }

  public static DeviceStoreFactory create(Provider<Context> contextProvider) {
    return new DeviceStoreFactory(contextProvider);
  }

  public static FaqFileSource newInstance(Context context) {
    return new FaqFileSource(context);
  }
}
