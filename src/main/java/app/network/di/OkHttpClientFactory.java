/*
 * Builds an OkHttpClient through NetworkModule.provideGuestOkHttpClient from five inputs: the
 * Chucker and HTTP logging interceptors, a network check interceptor, a Context and a preference
 * repository. get resolves every Provider in the order the fields are declared and passes the
 * values by position to the static provide method. DebugOkHttpClientFactory yields the same
 * OkHttpClient type through a different module method with one extra input.
 */
package app.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import app.network.interceptor.NetworkCheckInterceptor;
import com.app.preferences.SharedPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ChuckerInterceptor> chunkLoggingInterceptorProvider;

  /**
   * Second argument here, whereas DebugOkHttpClientFactory passes the preference repository last;
   * keep each factory's order in line with its own module method.
   */
  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkCheckInterceptor> networkStatusInterceptorProvider;

  private OkHttpClientFactory(Provider<ChuckerInterceptor> chunkLoggingInterceptorProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Context> contextProvider,
      Provider<NetworkCheckInterceptor> networkStatusInterceptorProvider) {
    this.chunkLoggingInterceptorProvider = chunkLoggingInterceptorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.contextProvider = contextProvider;
    this.networkStatusInterceptorProvider = networkStatusInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All five types are distinct, so passing them in a different order than the module expects
    // would not compile.
    return provideOkHttpClient(chunkLoggingInterceptorProvider.get(), preferenceRepositoryProvider.get(), httpLoggingInterceptorProvider.get(), contextProvider.get(), networkStatusInterceptorProvider.get());
  }

  public static OkHttpClientFactory create(
      Provider<ChuckerInterceptor> chunkLoggingInterceptorProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Context> contextProvider,
      Provider<NetworkCheckInterceptor> networkStatusInterceptorProvider) {
    return new OkHttpClientFactory(chunkLoggingInterceptorProvider, preferenceRepositoryProvider, httpLoggingInterceptorProvider, contextProvider, networkStatusInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ChuckerInterceptor chunkLoggingInterceptor,
      SharedPreferenceRepository preferenceRepository,
      HttpLoggingInterceptor httpLoggingInterceptor, Context context,
      NetworkCheckInterceptor networkStatusInterceptor) {
    // Fails with a NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGuestOkHttpClient(chunkLoggingInterceptor, preferenceRepository, httpLoggingInterceptor, context, networkStatusInterceptor));
  }
}
