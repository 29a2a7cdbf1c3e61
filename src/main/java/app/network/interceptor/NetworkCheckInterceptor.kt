/*
 * OkHttp interceptor that posts a message on the main thread when the context reports no network.
 * It does not block the request, which proceeds either way.
 */
package app.network.interceptor

import android.content.Context
import android.os.Handler
import android.os.Looper

import javax.inject.Inject

import app.legal.isNetworkAvailable
import app.legal.showMessage

import app.text.ObfuscatedStrings

import okhttp3.Interceptor
import okhttp3.Response

class NetworkCheckInterceptor @Inject constructor(
    private val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // Check for network availability
        if (!context.isNetworkAvailable()) {
            // intercept runs on whichever thread OkHttp uses, so the message is posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                context.showMessage(ObfuscatedStrings.getString("qVfq"))
            }
        }

        // Proceed with the original request
        return chain.proceed(chain.request())
    }
}
