/*
 * Holds analytics constants, each resolved once through StringDecoder when the object first
 * initializes, together with a fixed set of analytics providers and a lenient JSON parser that
 * pulls an error code out of a response body.
 */
package auth.login

import app.analytics2.AnalyticsProvider
import app.text.StringDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString

internal object AuthAnalytics {
    private val ANALYTICS_ERROR_CODE = StringDecoder.getString("qaNaL")

    private val ANALYTICS_ERROR_DATA = StringDecoder.getString("qaNaC")

    private val ANALYTICS_ERROR_MESSAGE = StringDecoder.getString("qaNay")

    private val ANALYTICS_LOGIN_METHOD = StringDecoder.getString("qaNaH")

    private val ANALYTICS_OBJECT_TYPE_USER = StringDecoder.getString("qaNaP")

    private val ANALYTICS_PARAM_PREFERENCES = StringDecoder.getString("qaNa4")

    private val EMAIL_OTP_LOGIN_METHOD = StringDecoder.getString("qaNav")

    private val EVENT_OTP_REQUEST = StringDecoder.getString("qaNa1")

    private val EVENT_OTP_REQUEST_ERROR = StringDecoder.getString("qaNa9")

    private val USER_ID = StringDecoder.getString("qaNan")

    /**
     * Exactly two providers; getAnalyticsServices returns this same read-only set on every call.
     */
    private val ANALYTICS_SERVICES: Set<AnalyticsProvider> =
        setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)

    private val iamJson =
        Json {
            // Unknown keys are ignored so that a body carrying fields beyond those of TokenPayload
            // still decodes instead of throwing.
            ignoreUnknownKeys = true
        }

    // Reads the error code from a JSON body; null if it can't be parsed or is blank.
    private fun extractErrorCode(body: String): String? =
        runCatching { iamJson.decodeFromString<TokenPayload>(body).code }
            .getOrNull()
            ?.takeIf(String::isNotBlank)

    /**
     * Delegates to extractErrorCode, so malformed JSON or a blank code such as "  " yields null
     * rather than an exception.
     */
    internal fun parseErrorCode(body: String): String? = extractErrorCode(body)

    internal fun getAnalyticsServices() = ANALYTICS_SERVICES

}
