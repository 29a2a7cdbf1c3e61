/*
 * Supplies a NetworkCheckInterceptor from NetworkModule.provideNetworkStatusInterceptor using an
 * Android Context. OkHttpClientFactory and DebugOkHttpClientFactory both take this interceptor
 * type as one of their inputs.
 */
package app.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network.interceptor.NetworkCheckInterceptor;

public final class NetworkStatusInterceptorFactory implements Factory<NetworkCheckInterceptor> {
  private final Provider<Context> contextProvider;

  private NetworkStatusInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkCheckInterceptor get() {
    // The Context is resolved per call, so the module receives whatever Context the Provider
    // returns at that moment.
    return provideNetworkStatusInterceptor(contextProvider.get());
  }

  public static NetworkStatusInterceptorFactory create(Provider<Context> contextProvider) {
    return new NetworkStatusInterceptorFactory(contextProvider);
  }

  public static NetworkCheckInterceptor provideNetworkStatusInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkStatusInterceptor(context));
  }
}
