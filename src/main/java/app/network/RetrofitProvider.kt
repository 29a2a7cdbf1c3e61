/*
 * Builds one shared Retrofit instance the first time the object is accessed. The logging level and
 * base URL are chosen from AppConfig.environment, and ServiceFactory creates API services from
 * this instance.
 */
package app.network

import app.feature.platform.core.config.AppConfig
import app.feature.platform.core.config.BuildEnvironment
import app.text.ObfuscatedStrings
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.net.URL
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object RetrofitProvider {

    val retrofit: Retrofit

    init {
        // Full request and response bodies are logged only in the DEV environment; every other
        // environment logs nothing.
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(
            if (AppConfig.environment == BuildEnvironment.DEV) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        )

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()

        // Bodies are converted with kotlinx.serialization, which is configured by
        // JsonConfig.builder.
        retrofit = Retrofit.Builder()
            .addConverterFactory(
                Json(builderAction = JsonConfig.builder).asConverterFactory(ObfuscatedStrings.obfs("aBa").toMediaType())
            )
            .baseUrl(
                when (AppConfig.environment) {
                    // Any environment other than PROD uses the same base URL as DEV.
                    BuildEnvironment.PROD -> ObfuscatedStrings.obfs("aBq")
                    BuildEnvironment.DEV -> ObfuscatedStrings.obfs("aBV")
                    else -> ObfuscatedStrings.obfs("aBV")
                }.let { URL(it) }
            )
            .client(okHttpClient)
            .build()
    }
}
