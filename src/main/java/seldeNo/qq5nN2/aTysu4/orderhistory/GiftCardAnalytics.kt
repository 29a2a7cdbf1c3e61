/*
 * Sends analytics events for gift card catalog browsing and the send-gift flow to the fixed pair
 * of providers held in targets. Each public track method starts from baseBundle, which sets the
 * common event parameters under one key. It then adds its own serializable payload under a second
 * key, either a HashMap of product fields or an error map, and hands the event name, the bundle
 * and targets to the injected logger. Event names and keys are decoded at each call. The class
 * keeps no mutable state, so the methods can be called in any order.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import android.os.Bundle
import com.app.analytics.tracking.AnalyticsLogger
import app.analytics2.AnalyticsProvider
import app.shop.feature.tracking.AnalyticsEventParams
import java.io.Serializable
import javax.inject.Inject
import app.text.ObfuscatedStrings

/**
 * Analytics tracking for gift card and catalog flows.
 */
class GiftCardAnalytics @Inject constructor(
    private val analytics: AnalyticsLogger
) {
    companion object {
        @JvmField val EVENT_VIEW_PRODUCT = ObfuscatedStrings.decode("q6eqm")
        @JvmField val EVENT_SEARCH_PRODUCT = ObfuscatedStrings.decode("q6eqE")
        @JvmField val EVENT_SEND_GIFT_OPEN_SUCCESS = ObfuscatedStrings.decode("q6eqg")
        @JvmField val EVENT_SEND_GIFT_OPEN_ERROR = ObfuscatedStrings.decode("q6eqo")
        @JvmField val EVENT_CATALOG_UNAVAILABLE = ObfuscatedStrings.decode("q6eql")
        
        // Parameter keys
        @JvmField val USER_ACTIVITY_DATA = ObfuscatedStrings.decode("q6eqC")
        @JvmField val PRODUCT_DATA = ObfuscatedStrings.decode("q6eqQ")
        @JvmField val SEARCH_QUERY = ObfuscatedStrings.decode("q6eqL")
        @JvmField val PRODUCT_NAME = ObfuscatedStrings.decode("q6eqY")
        @JvmField val PRODUCT_ID = ObfuscatedStrings.decode("q6eqf")
    }
    
    // Both Firebase and Adobe targets
    private val targets = setOf(
        AnalyticsProvider.ADOBE_ANALYTICS,
        AnalyticsProvider.FIREBASE_ANALYTICS
    )

    // Creates a bundle pre-filled with the common event parameters
    private fun baseBundle(): Bundle {
        // A new Bundle is built for every event, so extras added by one track call never carry
        // over into another.
        val bundle = Bundle()
        // The cast to Serializable throws ClassCastException if createParams returns an object
        // that does not implement it.
        bundle.putSerializable(ObfuscatedStrings.decode("q6eqH"), AnalyticsEventParams.createParams() as Serializable)
        return bundle
    }
    
    /**
     * Nests a two-entry HashMap, which is Serializable, beside the common parameters. For example,
     * ("Gift 50", "GC50") logs a map with the name and the code under two separate keys.
     */
    fun trackProductView(productName: String, productCode: String) {
        analytics.logEvent(
            ObfuscatedStrings.decode("q6eq2"), 
            baseBundle().apply {
                putSerializable(
                    ObfuscatedStrings.decode("q6eqS"), 
                    hashMapOf(
                        ObfuscatedStrings.decode("q6eqp") to productName,
                        ObfuscatedStrings.decode("q6eqU") to productCode
                    )
                )
            }, 
            targets
        )
    }
    
    /**
     * The query is logged exactly as passed. An empty string still produces an event with a
     * one-entry map.
     */
    fun trackSearchProduct(searchQuery: String) {
        analytics.logEvent(
            ObfuscatedStrings.decode("q6eqd"), 
            baseBundle().apply {
                putSerializable(
                    ObfuscatedStrings.decode("q6eqG"), 
                    hashMapOf(
                        ObfuscatedStrings.decode("q6eq5") to searchQuery
                    )
                )
            }, 
            targets
        )
    }
    
    /**
     * Carries only the common parameters and adds no payload of its own.
     */
    fun trackSendGiftOpenSuccess() {
        analytics.logEvent(
            ObfuscatedStrings.decode("q6eqi"), 
            baseBundle(), 
            targets
        )
    }
    
    /**
     * The error map comes from createErrorParams with the message and code. The same Serializable
     * cast rule applies as in baseBundle.
     */
    fun trackSendGiftOpenError(errorMessage: String, errorCode: String) {
        analytics.logEvent(
            ObfuscatedStrings.decode("q6eqO"), 
            baseBundle().apply {
                putSerializable(
                    ObfuscatedStrings.decode("q6eqz"),
                    AnalyticsEventParams.createErrorParams(errorMessage, errorCode) as Serializable
                )
            }, 
            targets
        )
    }
    
    /**
     * Has the same bundle shape as trackSendGiftOpenError but uses a different event name and
     * payload key.
     */
    fun trackCatalogUnavailable(errorMessage: String, errorCode: String) {
        analytics.logEvent(
            ObfuscatedStrings.decode("q6eq1"), 
            baseBundle().apply {
                putSerializable(
                    ObfuscatedStrings.decode("q6eqv"),
                    AnalyticsEventParams.createErrorParams(errorMessage, errorCode) as Serializable
                )
            }, 
            targets
        )
    }
}
