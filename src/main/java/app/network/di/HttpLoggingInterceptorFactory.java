/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.INSTANCE.provideLoggingInterceptor. It
 * needs no dependencies, so create() hands out one shared factory.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideHttpLoggingInterceptor();
    }

    public static HttpLoggingInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The nested holder defers creating the factory until create() first runs, and class
     * initialisation makes this single instance safe across threads.
     */
    private static final class InstanceHolder {
        static final HttpLoggingInterceptorFactory INSTANCE = new HttpLoggingInterceptorFactory();
    }
}
