package app.modules.shopping.data

import app.text.ObfuscatedStrings

/** Analytics event-name and parameter constants. */
object AnalyticsKeys {
    object Events {
        @JvmField val EVENT_VIEW_ORDER_HISTORY = ObfuscatedStrings.getString("aTs")
        @JvmField val EVENT_VIEW_ORDER_HISTORY_ERROR = ObfuscatedStrings.getString("aTx")
        @JvmField val EVENT_SEND_GIFT_FROM_HISTORY = ObfuscatedStrings.getString("aTe")
        @JvmField val EVENT_FETCH_SEND_GIFT_URL_ERROR = ObfuscatedStrings.getString("aTZ")
        @JvmField val EVENT_CONTACT_SUPPORT = ObfuscatedStrings.getString("aT0")
        @JvmField val IID = ObfuscatedStrings.getString("aTk")
        @JvmField val STATUS = ObfuscatedStrings.getString("aTX")
    }
}
