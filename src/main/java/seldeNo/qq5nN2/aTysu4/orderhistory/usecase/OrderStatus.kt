package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import app.text.ObfuscatedStrings

/**
 * Resolved order status labels.
 */
object OrderStatus {
    /**
     * This is the short-named group. Each entry is fetched by its own key, separate from the key
     * of its ORDER_STATUS_ namesake, so nothing in this code ties the two values together.
     */
    @JvmField val REFUND_FAILED: String = ObfuscatedStrings.getString("q6xd")
    @JvmField val REFUND_REJECTED: String = ObfuscatedStrings.getString("q6xB")
    @JvmField val REFUND_COMPLETED: String = ObfuscatedStrings.getString("q6xG")
    @JvmField val REFUND_PROCESSING: String = ObfuscatedStrings.getString("q6xr")
    @JvmField val PARTIAL_REFUND: String = ObfuscatedStrings.getString("q6xt")
    @JvmField val REJECTED: String = ObfuscatedStrings.getString("q6xz")
    @JvmField val COMPLETED: String = ObfuscatedStrings.getString("q6xm")
    @JvmField val CANCELLED: String = ObfuscatedStrings.getString("q6xg")
    @JvmField val ON_HOLD: String = ObfuscatedStrings.getString("q6xL")
    @JvmField val PROCESSING: String = ObfuscatedStrings.getString("q6x5")
    @JvmField val NEW: String = ObfuscatedStrings.getString("q6xY")
    @JvmField val DRAFT: String = ObfuscatedStrings.getString("q6xQ")
    @JvmField val DRAFT_FAILED: String = ObfuscatedStrings.getString("q6xf")

    /**
     * The ORDER_STATUS_ group mirrors the names above in a different order, for example
     * ORDER_STATUS_COMPLETE against COMPLETED and ORDER_STATUS_NEW against NEW.
     */
    @JvmField val ORDER_STATUS_NEW: String = ObfuscatedStrings.getString("q6x4")
    @JvmField val ORDER_STATUS_ON_HOLD: String = ObfuscatedStrings.getString("q6xv")
    @JvmField val ORDER_STATUS_PROCESSING: String = ObfuscatedStrings.getString("q6x9")
    @JvmField val ORDER_STATUS_COMPLETE: String = ObfuscatedStrings.getString("q6xy")
    @JvmField val ORDER_STATUS_CANCELLED: String = ObfuscatedStrings.getString("q6xC")
    @JvmField val ORDER_STATUS_REJECTED: String = ObfuscatedStrings.getString("q6x2")
    @JvmField val ORDER_STATUS_PARTIAL_REFUND: String = ObfuscatedStrings.getString("q6x1")
    @JvmField val ORDER_STATUS_REFUND_COMPLETED: String = ObfuscatedStrings.getString("q6xn")
    @JvmField val ORDER_STATUS_REFUND_FAILED: String = ObfuscatedStrings.getString("q6xp")
    @JvmField val ORDER_STATUS_REFUND_PROCESSING: String = ObfuscatedStrings.getString("q6xU")
    @JvmField val ORDER_STATUS_REFUND_REJECTED: String = ObfuscatedStrings.getString("q6xS")
    @JvmField val ORDER_STATUS_DRAFT: String = ObfuscatedStrings.getString("q6xH")
    /**
     * A status added to one group has no counterpart in the other unless it is added there too.
     */
    @JvmField val ORDER_STATUS_DRAFT_FAILED: String = ObfuscatedStrings.getString("q6xP")
}
