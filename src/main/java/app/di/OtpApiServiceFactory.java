/*
 * Produces an OtpApiService for Dagger by taking a Retrofit instance from its provider and passing
 * it to NetworkModule.Companion.provideOtpApiService on each get call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import auth.login.OtpApiService;

import retrofit2.Retrofit;

/**
 * @see NetworkModule.Companion#provideOtpApiService(Retrofit)
 */
public final class OtpApiServiceFactory implements Factory<OtpApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private OtpApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtpApiService get() {
    return provideOtpApiService(retrofitProvider.get());
  }

  public static OtpApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new OtpApiServiceFactory(retrofitProvider);
  }

  public static OtpApiService provideOtpApiService(Retrofit retrofit) {
    // The companion result is null-checked here, so a null service fails at once with a
    // NullPointerException instead of later, at first use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideOtpApiService(retrofit));
  }
}
