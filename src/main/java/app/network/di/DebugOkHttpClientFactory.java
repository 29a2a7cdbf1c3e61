/*
 * Builds an OkHttpClient through NetworkModule.provideAuthOkHttpClient. The six Providers are
 * stored at create time, and each get call resolves all of them, left to right in the order the
 * constructor lists them, before invoking the module. An exception from any one Provider therefore
 * stops the build before the module runs. provideDebugOkHttpClient is the static entry point that
 * does the actual work and can be called without a factory instance.
 */
package app.network.di;

import android.content.Context;

import co.ixbenia.captcha.gwi6i7;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import app.network.interceptor.NetworkCheckInterceptor;
import com.app.preferences.SharedPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies an OkHttpClient from NetworkModule.provideAuthOkHttpClient. It needs six dependencies,
 * one more than OkHttpClientFactory: the gwi6i7 instance held in ixbeNiaInterceptorProvider. Both
 * factories produce OkHttpClient, so which one a consumer gets depends on how each is bound.
 */
public final class DebugOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ChuckerInterceptor> chunkLoggingInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkCheckInterceptor> networkStatusInterceptorProvider;

  /**
   * Fifth argument to the module, between the network check interceptor and the preference
   * repository.
   */
  private final Provider<gwi6i7> ixbeNiaInterceptorProvider;

  /**
   * Last of the six arguments here, while OkHttpClientFactory passes the same repository second,
   * so argument order differs between the two factories.
   */
  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  private DebugOkHttpClientFactory(Provider<ChuckerInterceptor> chunkLoggingInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Context> contextProvider,
      Provider<NetworkCheckInterceptor> networkStatusInterceptorProvider,
      Provider<gwi6i7> ixbeNiaInterceptorProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider) {
    this.chunkLoggingInterceptorProvider = chunkLoggingInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.contextProvider = contextProvider;
    this.networkStatusInterceptorProvider = networkStatusInterceptorProvider;
    this.ixbeNiaInterceptorProvider = ixbeNiaInterceptorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments follow the module's parameter order; since all six types differ, a misordered call
    // fails to compile rather than miswiring.
    return provideDebugOkHttpClient(chunkLoggingInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), contextProvider.get(), networkStatusInterceptorProvider.get(), ixbeNiaInterceptorProvider.get(), preferenceRepositoryProvider.get());
  }

  public static DebugOkHttpClientFactory create(
      Provider<ChuckerInterceptor> chunkLoggingInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Context> contextProvider,
      Provider<NetworkCheckInterceptor> networkStatusInterceptorProvider,
      Provider<gwi6i7> ixbeNiaInterceptorProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider) {
    // create is the only way to obtain a factory, since the constructor is private.
    return new DebugOkHttpClientFactory(chunkLoggingInterceptorProvider, httpLoggingInterceptorProvider, contextProvider, networkStatusInterceptorProvider, ixbeNiaInterceptorProvider, preferenceRepositoryProvider);
  }

  public static OkHttpClient provideDebugOkHttpClient(
      ChuckerInterceptor chunkLoggingInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor, Context context,
      NetworkCheckInterceptor networkStatusInterceptor, gwi6i7 ixbeNiaInterceptor,
      SharedPreferenceRepository preferenceRepository) {
    // A null client from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthOkHttpClient(chunkLoggingInterceptor, httpLoggingInterceptor, context, networkStatusInterceptor, ixbeNiaInterceptor, preferenceRepository));
  }
}
