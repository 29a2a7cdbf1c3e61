/*
 * Supplies a ChuckerInterceptor from NetworkModule.provideChuckerInterceptor using an Android
 * Context. OkHttpClientFactory and DebugOkHttpClientFactory both ask for a ChuckerInterceptor, the
 * type produced here.
 */
package app.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  private ChuckerInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // The Context is fetched on each call, so the factory holds no Context, only its Provider.
    return provideChuckerInterceptor(contextProvider.get());
  }

  public static ChuckerInterceptorFactory create(Provider<Context> contextProvider) {
    return new ChuckerInterceptorFactory(contextProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChuckerInterceptor(context));
  }
}
