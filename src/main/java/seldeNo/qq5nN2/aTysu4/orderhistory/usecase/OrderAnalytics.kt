/*
 * Logs an order event to two analytics providers. The product name, code and parsed amount, the
 * currency, and a one-item order parameter list each go into a separate serializable bundle entry.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import android.os.Bundle

import javax.inject.Inject

import com.app.analytics.tracking.AnalyticsLogger
import app.analytics2.AnalyticsProvider
import app.shop.feature.tracking.AmountFormatter
import app.shop.feature.tracking.AnalyticsEventParams

import app.text.ObfuscatedStrings

class OrderAnalytics @Inject constructor(
    private val analytics: AnalyticsLogger
) {
    operator fun invoke(
        orderID: String,
        productName: String,
        productCode: String,
        amount: String,
        currency: String
    ) {
        // HashMap fits here because Bundle.putSerializable needs a Serializable value; the amount
        // text is parsed before it is logged.
        hashMapOf<String, Any?>(
            ObfuscatedStrings.getString("q6xqm") to productName,
            ObfuscatedStrings.getString("q6xqQ") to productCode,
            ObfuscatedStrings.getString("q6xqf") to AmountFormatter.parseAmount(amount)
        ).let { orderDetails ->
            val currencyDetails = hashMapOf(
                ObfuscatedStrings.getString("q6xqg") to currency
            )
            // The order entry is an ArrayList for the same reason, wrapping the single value built
            // from the order ID.
            val params = Bundle().apply {
                putSerializable(
                    ObfuscatedStrings.getString("q6xqY"),
                    arrayListOf(AnalyticsEventParams.orderParams(orderID))
                )
                putSerializable(ObfuscatedStrings.getString("q6xqL"), orderDetails)
                putSerializable(ObfuscatedStrings.getString("q6xqC"), currencyDetails)
            }
            // The event goes only to the two providers listed.
            analytics.logEvent(
                ObfuscatedStrings.getString("q6xqy"),
                params,
                setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
            )
        }
    }
}
