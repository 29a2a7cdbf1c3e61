/*
 * Turns an order-list load result into a user-facing error string. Only an error result yields
 * text; on that path, the message and a code are first sent as one analytics event, and then the
 * message is returned.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import android.os.Bundle
import com.app.analytics.tracking.AnalyticsLogger
import app.analytics2.AnalyticsProvider
import app.core.di3.Resource
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderSummary
import app.shop.feature.tracking.AnalyticsEventParams
import javax.inject.Inject
import app.text.ObfuscatedStrings

/**
 * Maps an error [Resource] to its error message, falling back to defaults for a missing
 * message or code, and logs the error to analytics. Any other result maps to null.
 */
class AnalyticsOrderErrorMapper @Inject constructor(
    private val analytics: AnalyticsLogger,
) : OrderErrorMapper {
    override operator fun invoke(result: Resource<List<OrderSummary>>): String? {
        return if (result is Resource.ErrorResult) {
            val errorMessage = result.errorMessage ?: ObfuscatedStrings.getString("q6xqI")
            // The fallback code is used only in the logged event. The returned message never
            // depends on it.
            logError(errorMessage, result.errorCode ?: ObfuscatedStrings.getString("q6xqw"))
            errorMessage
        } else null
    }

    private fun logError(errorMessage: String, errorCode: String) {
        val event = Bundle()
        // Both parameter groups go into one Bundle under separate keys, so the logger receives the
        // base parameters and the error details together.
        event.putSerializable(
            ObfuscatedStrings.getString("q6xqh"),
            AnalyticsEventParams.baseEventParams()
        )
        event.putSerializable(
            ObfuscatedStrings.getString("q6xqb"),
            AnalyticsEventParams.errorEventParams(errorMessage, errorCode)
        )
        // The event is addressed to these two providers, passed as a set along with the event name
        // and the Bundle.
        val providers = setOf(
            AnalyticsProvider.ADOBE_ANALYTICS,
            AnalyticsProvider.FIREBASE_ANALYTICS
        )
        analytics.logEvent(ObfuscatedStrings.getString("q6xqR"), event, providers)
    }
}
