/*
 * Resolves the final destination of a redirect chain by sending one request per hop and reading
 * each Location header itself. It stops when a response has no Location or when the redirect
 * starts with one of two known landing prefixes. It returns the last Location seen. Blank input
 * gives null, and so does any exception, which is first logged through the analytics helper.
 */
package app.contactless.payment

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation

import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL

import javax.inject.Inject

import app.analytics2.AnalyticsHelper
import app.tls.HttpsConnections

class FinalUrlResolver @Inject constructor(
    private val analyticsHelper: AnalyticsHelper
): UrlTransformer {
    override operator fun invoke(urlString: String?): String? {
        if(urlString.isNullOrBlank()) return null
        return try {
            var currentUrl = URL(urlString)
            var finalRedirect: String? = null

            var shouldRedirect = true
            var hops = 0
            while (shouldRedirect) {
                // Past HttpURLConnection's own limit of 20 redirects the chain fails like any other
                // error, so a cycle off the landing hosts ends.
                if (++hops > 20) throw ProtocolException("Too many redirects")
                val connection = FirebasePerfUrlConnection.instrument(
                    URLConnectionInstrumentation.openConnection(HttpsConnections.openConnection(currentUrl))
                ) as HttpURLConnection
                // This must be set before getHeaderField opens the connection. Otherwise the
                // connection would follow redirects itself and Location would come back null.
                connection.instanceFollowRedirects = false
                val redirect = connection.getHeaderField("Location")
                if (redirect != null) {
                    // A relative Location makes URL throw, so the whole lookup returns null.
                    currentUrl = URL(redirect)
                    // Stop once the redirect reaches one of the known landing hosts
                    if (redirect.startsWith("https://app.example") ||
                        redirect.startsWith("https://apps.myprepaidcenter.com")
                    ) {
                        shouldRedirect = false
                    }
                    finalRedirect = redirect
                } else {
                    shouldRedirect = false
                }
                connection.disconnect()
            }
            // This stays null when the first response has no Location, so the input URL itself is
            // never returned.
            finalRedirect
        }catch (ex: Exception){
            analyticsHelper.logException(ex)
            null
        }

    }
}
