/*
 * Adds fixed headers, a header backed by a stored preference, the session's rmsId and a
 * per-request UUID to each request. Unlike the auth interceptor, it adds no token header. The
 * request is built through OkHttp3Instrumentation and sent down the chain. It is installed on the
 * @BFFInterceptorOkHttpClient client in NetworkModule.
 */
package app.network.di

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import java.io.IOException
import java.util.UUID

import app.core.di3.SessionStore
import com.app.preferences.SharedPreferenceRepository

import okhttp3.Interceptor
import okhttp3.Response

import app.text.ObfuscatedStrings

class ClientInfoHeaderInterceptor(
    private val preferenceRepository: SharedPreferenceRepository
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() overwrites existing values of the same name, so the caller's own headers under
        // these names are replaced.
        val requestBuilder = originalRequest.newBuilder().apply {
            header(ObfuscatedStrings.getString("qVVq"), ObfuscatedStrings.getString("qVVV"))
            header(ObfuscatedStrings.getString("qVV6"), ObfuscatedStrings.getString("qVVN"))
            // Stored preference value, or a fixed fallback when it is empty
            val storedHeaderValue = preferenceRepository.getPreference(ObfuscatedStrings.getString("qVVj"))
            // An empty stored value falls back to a fixed string, so this header is never sent
            // blank.
            if (storedHeaderValue.isNotEmpty()) {
                header(ObfuscatedStrings.getString("qVV3"), storedHeaderValue)
            } else {
                header(ObfuscatedStrings.getString("qVV3"), ObfuscatedStrings.getString("qVVl"))
            }
            // Read from SessionStore on each request, so a changed rmsId shows up without
            // rebuilding the client.
            header(ObfuscatedStrings.getString("qVVE"), SessionStore.rmsId.toString())

            header(ObfuscatedStrings.getString("qVVo"), ObfuscatedStrings.getString("qVVg"))
            // Generated per call, so every request and every repeat through the chain gets a
            // distinct id.
            val id = UUID.randomUUID().toString()
            header(ObfuscatedStrings.getString("qVVQ"), id)
        }

        val request = OkHttp3Instrumentation.build(requestBuilder)
        return chain.proceed(request)
    }
}
