/*
 * Builds the app's network stack for Dagger. It makes three OkHttp clients. The unqualified client
 * carries AuthHeaderInterceptor. The @CPPInterceptorOkHttpClient client carries
 * GuestHeaderInterceptor, and the @BFFInterceptorOkHttpClient client carries
 * ClientInfoHeaderInterceptor. Both Retrofit instances and the Apollo client use the unqualified
 * client. Apollo's own ApolloAuthInterceptor runs before the OkHttp interceptors, so GraphQL calls
 * get headers from both. Every binding is @Singleton, so one instance of each is shared app-wide.
 */
package app.network.di

import android.app.Application
import android.content.Context

import co.ixbenia.captcha.gwi6i7
import co.ixbenia.captcha.zBCqk6

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo3.network.okHttpClient
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import app.network.interceptor.NetworkCheckInterceptor
import com.app.preferences.SharedPreferenceRepository

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import app.text.ObfuscatedStrings

import java.util.concurrent.TimeUnit

import javax.inject.Qualifier
import javax.inject.Singleton

@Module
public object NetworkModule {

    /**
     * These keys are resolved once, when the object is first loaded. The public ones are readable
     * outside the module.
     */
    private val SHOPPING_TENANT_ID: String = ObfuscatedStrings.getString("qVVar")
    public val AUTHORIZATION_KEY: String = ObfuscatedStrings.getString("qVVa1")
    private val CLIENT_ID_KEY: String = ObfuscatedStrings.getString("qVVa9")
    private val ORIGIN_KEY: String = ObfuscatedStrings.getString("qVVaS")
    private val ORIGIN_VALUE: String = ObfuscatedStrings.getString("qVVa2")
    public val REFERER_KEY: String = ObfuscatedStrings.getString("qVVat")
    public val IXBENIA_USER_AGENT_KEY: String = ObfuscatedStrings.getString("qVVaU")
    public val TENANT_KEY: String = ObfuscatedStrings.getString("qVVaB")
    public val SELECTED_LANGUAGE_KEY: String = ObfuscatedStrings.getString("qVVaG")
    private val VERSION_NAME_MPC: String = ObfuscatedStrings.getString("qVVaz")
    public val CONTENT_TYPE: String = ObfuscatedStrings.getString("qVVan")
    public val CONTENT_TYPE_VALUE: String = ObfuscatedStrings.getString("qVVap")
    public val SELECTED_LANGUAGE_VALUE: String = ObfuscatedStrings.getString("qVVad")
    public val RMS_ID_KEY: String = ObfuscatedStrings.getString("qVVa5")

    /**
     * Qualifiers for telling OkHttpClient and Retrofit bindings apart; BINARY retention keeps them
     * in class files for Dagger's processor.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    public annotation class CPPInterceptorOkHttpClient

    /**
     * Marks the client built by provideClientInfoOkHttpClient.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    public annotation class BFFInterceptorOkHttpClient

    /**
     * Marks the Retrofit built by provideSecondaryRetrofit.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    public annotation class SecondaryRetrofit

    @Provides
    @Singleton
    public fun provideChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor {
        // One Chucker interceptor tied to the application context, shared by all injectors.
        return ChuckerInterceptor(context)
    }

    /**
     * The unqualified client is injected into provideRetrofit, provideSecondaryRetrofit and
     * provideApolloClient.
     */
    @Singleton
    @Provides
    public fun provideAuthOkHttpClient(
        chunkLoggingInterceptor: ChuckerInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @ApplicationContext context: Context,
        networkStatusInterceptor: NetworkCheckInterceptor,
        ixbeNiaInterceptor: gwi6i7,
        preferenceRepository: SharedPreferenceRepository,
    ): OkHttpClient {
        // retryOnConnectionFailure(false) stops OkHttp from silently retrying after a connection
        // failure, so such failures reach the caller. Interceptors run in the order added: the
        // network check runs first, then gwi6i7, then the header interceptor. Timeouts stay at
        // OkHttp's defaults.
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .addInterceptor(networkStatusInterceptor)
            .addInterceptor(ixbeNiaInterceptor)
            .addInterceptor(
                AuthHeaderInterceptor(
                    preferenceRepository = preferenceRepository
                )
            )
            .build()
    }
    @Provides
    @Singleton
    @CPPInterceptorOkHttpClient
    public fun provideGuestOkHttpClient(
        chunkLoggingInterceptor: ChuckerInterceptor,
        preferenceRepository: SharedPreferenceRepository,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @ApplicationContext context: Context,
        networkStatusInterceptor: NetworkCheckInterceptor
    ): OkHttpClient {
        // Connect and read timeouts are 15 seconds, while the write timeout stays at OkHttp's
        // default. This client has no gwi6i7 interceptor.
        return OkHttpClient.Builder()
            .addInterceptor(networkStatusInterceptor)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(
                GuestHeaderInterceptor(
                    preferenceRepository = preferenceRepository
                )
            )
            .build()
    }

    @Provides
    @Singleton
    public fun provideRetrofit(
        client: OkHttpClient
    ): Retrofit {
        // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        // Retrofit requires the base URL to end with a slash and throws when it does not.
        return Retrofit.Builder()
            .baseUrl(ObfuscatedStrings.getString("qVVa8"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    @BFFInterceptorOkHttpClient
    public fun provideClientInfoOkHttpClient(
        chunkLoggingInterceptor: ChuckerInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @ApplicationContext context: Context,
        networkStatusInterceptor: NetworkCheckInterceptor,
        ixbeNiaInterceptor: gwi6i7,
        preferenceRepository: SharedPreferenceRepository,
    ): OkHttpClient {
        // All three timeouts are 15 seconds. The interceptor order matches the auth client, with
        // the client-info header interceptor last.
        return OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(networkStatusInterceptor)
            .addInterceptor(ixbeNiaInterceptor)
            .addInterceptor(
                ClientInfoHeaderInterceptor(
                    preferenceRepository = preferenceRepository
                )
            )
            .build()
    }
    @Provides
    @Singleton
    fun provideApolloClient(
        @ApplicationContext context: Context,
        client: OkHttpClient,
    ): ApolloClient {
        // The normalized cache is stored in a SQLite database with the given name, so cached
        // objects survive restarts.
        val cacheFactory = SqlNormalizedCacheFactory(
            context = context,
            name = ObfuscatedStrings.getString("qVVa0"))

        // Apollo HTTP interceptors run before the OkHttp engine. A request therefore passes
        // ApolloAuthInterceptor first, then the network check, gwi6i7 and AuthHeaderInterceptor.
        return ApolloClient.Builder()
            .serverUrl(ObfuscatedStrings.getString("qVVaZ"))
            .okHttpClient(client)
            .normalizedCache(cacheFactory)
            .addHttpInterceptor(ApolloAuthInterceptor())
            .build()
    }
    @Provides
    @Singleton
    public fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BODY level logs request and response lines, headers and full bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
    @Provides
    @Singleton
    fun provideIxbeNia(application: Application): gwi6i7 {
        // The builder gets the application and two fixed strings, then an agent string, before
        // being wrapped in gwi6i7.
        val ixbeNiaBuilder =
            zBCqk6.with(
                application, ObfuscatedStrings.getString("qVVax"), ObfuscatedStrings.getString("qVVak")
            )
                .agent(ObfuscatedStrings.getString("qVVaX"))
        // As a singleton, the same instance is shared by the auth and client-info clients.
        return gwi6i7(application, ixbeNiaBuilder)
    }
    @Provides
    @Singleton
    @SecondaryRetrofit
    fun provideSecondaryRetrofit(
        client: OkHttpClient
    ): Retrofit {
        // Same setup as provideRetrofit, on the same unqualified client but with a different base
        // URL. Injection points must ask for @SecondaryRetrofit to get this one.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        return Retrofit.Builder()
            .baseUrl(ObfuscatedStrings.getString("qVVqj"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    public fun provideNetworkStatusInterceptor(
        @ApplicationContext context: Context
    ): NetworkCheckInterceptor {
        // One instance, built with the application context, is shared by all three clients.
        return NetworkCheckInterceptor(context)
    }

}
