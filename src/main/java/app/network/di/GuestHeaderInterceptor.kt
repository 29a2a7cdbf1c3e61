/*
 * Adds a larger set of fixed headers, a preference-backed header with a fallback, the session's
 * rmsId and a per-request UUID to each request. It adds no token header. It runs on the
 * @CPPInterceptorOkHttpClient client in NetworkModule. The request is built through
 * OkHttp3Instrumentation and sent down the chain.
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

class GuestHeaderInterceptor(
    private val preferenceRepository: SharedPreferenceRepository
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() replaces earlier values of the same name, so these headers override any the
        // caller set.
        val requestBuilder = originalRequest.newBuilder().apply {
            header(ObfuscatedStrings.getString("qVVU"), ObfuscatedStrings.getString("qVVS"))
            header(ObfuscatedStrings.getString("qVV2"), ObfuscatedStrings.getString("qVVt"))
            header(ObfuscatedStrings.getString("qVV5"), ObfuscatedStrings.getString("qVVG"))
            header(ObfuscatedStrings.getString("qVVd"), ObfuscatedStrings.getString("qVVr"))
            header(ObfuscatedStrings.getString("qVVB"), ObfuscatedStrings.getString("qVVz"))
            // Stored preference value, or a fixed fallback when it is empty
            val storedHeaderValue = preferenceRepository.getPreference(ObfuscatedStrings.getString("qVVO"))
            // An empty stored value falls back to a fixed string, so the header is always
            // non-empty.
            if (storedHeaderValue.isNotEmpty()) {
                header(ObfuscatedStrings.getString("qVVi"), storedHeaderValue)
            } else {
                header(ObfuscatedStrings.getString("qVVi"), ObfuscatedStrings.getString("qVV0"))
            }
            // Read per request, so a changed SessionStore.rmsId applies at once.
            header(ObfuscatedStrings.getString("qVVZ"), SessionStore.rmsId.toString())
            header(ObfuscatedStrings.getString("qVVe"), ObfuscatedStrings.getString("qVVs"))
            val id = UUID.randomUUID().toString()
            // A new random UUID each time intercept runs, so no two passes share an id.
            header(ObfuscatedStrings.getString("qVVk"), id)
        }

        // Built through OkHttp3Instrumentation in place of requestBuilder.build().
        val request = OkHttp3Instrumentation.build(requestBuilder)
        return chain.proceed(request)
    }
}
