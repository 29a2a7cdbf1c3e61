/*
 * Supplies the OkHttpClient from NetworkModule.INSTANCE; the factory keeps no state, so create()
 * hands out one shared factory instance.
 */
package app.core.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static OkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    // Throws if the module method returns null, so consumers never receive a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient());
  }

  private static final class InstanceHolder {
    static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();
  }
}
