/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. It adds fixed headers, a
 * header backed by a stored preference, a token header for most paths, the session's rmsId and a
 * fresh UUID. The request is then built through the New Relic OkHttp3Instrumentation. SessionStore
 * and the preference repository are read on every call, so changes to either reach the next
 * request without rebuilding the client.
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

class AuthHeaderInterceptor(
    private val preferenceRepository: SharedPreferenceRepository
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() replaces any earlier value under the same name, so these values override
        // headers the caller set under those names.
        val requestBuilder = originalRequest.newBuilder().apply {
            header(ObfuscatedStrings.getString("qVVaj"), ObfuscatedStrings.getString("qVVa3"))
            header(ObfuscatedStrings.getString("qVVal"), ObfuscatedStrings.getString("qVVaE"))
            // Stored preference value, or a fixed fallback when it is empty
            val storedHeaderValue = preferenceRepository.getPreference(ObfuscatedStrings.getString("qVVao"))
            if (storedHeaderValue.isNotEmpty()) {
                header(ObfuscatedStrings.getString("qVVag"), storedHeaderValue)
            } else {
                header(ObfuscatedStrings.getString("qVVag"), ObfuscatedStrings.getString("qVVam"))
            }
            // A path whose encoded form contains the checked substring gets no token header. Any
            // other path gets a fixed prefix joined to the JWT, or to a fallback string when no
            // token is stored.
            if (!originalRequest.url.encodedPath.contains(ObfuscatedStrings.getString("qVVaQ"))){
                val accessToken: String? = SessionStore.jwtToken
                header(ObfuscatedStrings.getString("qVVaL"),ObfuscatedStrings.getString("qVVaY") + (accessToken?: ObfuscatedStrings.getString("qVVaf")))
            }

            header(ObfuscatedStrings.getString("qVVaC"), SessionStore.rmsId.toString())
            header(ObfuscatedStrings.getString("qVVay"), ObfuscatedStrings.getString("qVVaH"))
            // A new random id on each intercept call, so the same request passing through again
            // carries a different value.
            val id = UUID.randomUUID().toString()
            header(ObfuscatedStrings.getString("qVVa4"), id)
        }
        // OkHttp3Instrumentation.build is used in place of requestBuilder.build(), so the New
        // Relic agent builds the request that goes on.
        val request = OkHttp3Instrumentation.build(requestBuilder)
        return chain.proceed(request)
    }
}
