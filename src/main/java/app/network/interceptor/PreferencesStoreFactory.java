/*
 * Builds NetworkCheckInterceptor objects for Dagger from an Android Context supplied by one
 * provider. The context is resolved only inside get and handed to newInstance. Every call
 * therefore creates a new interceptor with whatever context the provider returns at that time.
 */
package app.network.interceptor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesStoreFactory implements Factory<NetworkCheckInterceptor> {
  private final Provider<Context> contextProvider;

  private PreferencesStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesStoreFactory create(Provider<Context> contextProvider) {
    return new PreferencesStoreFactory(contextProvider);
  }

  public static NetworkCheckInterceptor newInstance(Context context) {
    return new NetworkCheckInterceptor(context);
  }

  @Override
  public NetworkCheckInterceptor get() {
    return newInstance(contextProvider.get());
  }
}
