/*
 * Dagger module that supplies two singletons: a rebinding of the injected logger and a plain
 * OkHttpClient.
 */
package app.core.di4

import app.core.threat.SplunkLogger
import app.core.threat.SplunkLogger2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideNetworkSink(
        impl: SplunkLogger
    ): SplunkLogger2 = impl

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // The client is built without customisation, so OkHttp's default timeouts and settings
        // apply.
        return OkHttpClient.Builder()
            .build()
    }
}
