/*
 * Assembles an OkHttpClient from six dependencies: a ChuckerInterceptor, an
 * HttpLoggingInterceptor, a Context, a NetworkCheckInterceptor, a gwi6i7 and a
 * SharedPreferenceRepository. get() resolves every provider on each call and forwards the values
 * to NetworkModule.INSTANCE.provideClientInfoOkHttpClient. The actual client configuration happens
 * in that module method. This factory only guarantees argument order and a non-null result. Its
 * output can then feed the OkHttpClient providers used by the Apollo and Retrofit factories.
 */
package app.network.di;

import android.content.Context;

import co.ixbenia.captcha.gwi6i7;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network.interceptor.NetworkCheckInterceptor;
import com.app.preferences.SharedPreferenceRepository;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory2 implements Factory<OkHttpClient> {

    /**
     * Despite its field name, this provider supplies the ChuckerInterceptor passed as the first
     * argument.
     */
    private final Provider<ChuckerInterceptor> chunkLoggingInterceptorProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<NetworkCheckInterceptor> networkStatusInterceptorProvider;
    private final Provider<gwi6i7> ixbeNiaInterceptorProvider;
    private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

    /**
     * The six providers are stored by position, so provider through provider6 must follow the same
     * order as provideOkHttpClient's parameters. Swapping two providers of the same type would not
     * be caught by the compiler.
     */
    private OkHttpClientFactory2(Provider<ChuckerInterceptor> provider, Provider<HttpLoggingInterceptor> provider2, Provider<Context> provider3, Provider<NetworkCheckInterceptor> provider4, Provider<gwi6i7> provider5, Provider<SharedPreferenceRepository> provider6) {
        this.chunkLoggingInterceptorProvider = provider;
        this.httpLoggingInterceptorProvider = provider2;
        this.contextProvider = provider3;
        this.networkStatusInterceptorProvider = provider4;
        this.ixbeNiaInterceptorProvider = provider5;
        this.preferenceRepositoryProvider = provider6;
    }

    public static OkHttpClientFactory2 create(Provider<ChuckerInterceptor> provider, Provider<HttpLoggingInterceptor> provider2, Provider<Context> provider3, Provider<NetworkCheckInterceptor> provider4, Provider<gwi6i7> provider5, Provider<SharedPreferenceRepository> provider6) {
        return new OkHttpClientFactory2(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static OkHttpClient provideOkHttpClient(ChuckerInterceptor chuckerInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, Context context, NetworkCheckInterceptor networkCheckInterceptor, gwi6i7 ixbeNiaInterceptor, SharedPreferenceRepository sharedPreferenceRepository) {
        // A null client from provideClientInfoOkHttpClient is rejected with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClientInfoOkHttpClient(chuckerInterceptor, httpLoggingInterceptor, context, networkCheckInterceptor, ixbeNiaInterceptor, sharedPreferenceRepository));
    }

    @Override
    public OkHttpClient get() {
        // All six dependencies are resolved on every call, in parameter order, so a new client is
        // built each time unless this factory's provider is scoped elsewhere.
        return provideOkHttpClient(this.chunkLoggingInterceptorProvider.get(), this.httpLoggingInterceptorProvider.get(), this.contextProvider.get(), this.networkStatusInterceptorProvider.get(), this.ixbeNiaInterceptorProvider.get(), this.preferenceRepositoryProvider.get());
    }
}
