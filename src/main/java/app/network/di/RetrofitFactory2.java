/*
 * Builds a Retrofit from an OkHttpClient through NetworkModule.INSTANCE.provideSecondaryRetrofit.
 * The client is read from its provider on each get().
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory2 implements Factory<Retrofit> {
    private final Provider<OkHttpClient> clientProvider;

    private RetrofitFactory2(Provider<OkHttpClient> provider) {
        this.clientProvider = provider;
    }

    public static RetrofitFactory2 create(Provider<OkHttpClient> provider) {
        return new RetrofitFactory2(provider);
    }

    public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The secondary variant of the module's Retrofit builder is used, and a null result raises
        // a NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSecondaryRetrofit(okHttpClient));
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(this.clientProvider.get());
    }
}
