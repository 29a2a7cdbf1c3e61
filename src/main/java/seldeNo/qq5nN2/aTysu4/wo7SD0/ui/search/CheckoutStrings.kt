package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import app.text.ObfuscatedStrings

class CheckoutStrings {
    /**
     * All values are computed together when the companion is first initialized. A getString
     * failure there makes every field unusable, not just one.
     */
    companion object {
        @JvmField
        val BACK: String = ObfuscatedStrings.getString("q6J4u")
        @JvmField
        val E_GIFT: String = ObfuscatedStrings.getString("q6J4W")
        @JvmField
        val TOTAL: String = ObfuscatedStrings.getString("q6J4D")
        @JvmField
        val AMOUNT: String = ObfuscatedStrings.getString("q6J4J")
        @JvmField
        val DELIVERY_METHOD_LABEL: String = ObfuscatedStrings.getString("q6J48")
        @JvmField
        val AFTER_CHECKOUT: String = ObfuscatedStrings.getString("q6J4X")
        @JvmField
        val CONFIRM_YOUR_ORDER: String = ObfuscatedStrings.getString("q6J47")
        @JvmField
        val INFO_TEXT: String = ObfuscatedStrings.getString("q6J4F")
        @JvmField
        val CONTINUE_TO_PAYMENT: String = ObfuscatedStrings.getString("q6J4K")

        /**
         * These four name the pieces of the legal sentence, but legalText looks up localized keys
         * instead of reading these fields.
         */
        @JvmField
        val BY_COMPLETING_YOUR_ORDER: String = ObfuscatedStrings.getString("q6J4M")

        @JvmField
        val TERMS_CONDITIONS: String = ObfuscatedStrings.getString("q6J4b")

        @JvmField
        val AND: String = ObfuscatedStrings.getString("q6J4T")

        @JvmField
        val PRIVACY_POLICIES: String = ObfuscatedStrings.getString("q6J4h")

        @JvmField
        val THE_CHARGE_ON_YOUR_BILLING: String = ObfuscatedStrings.getString("q6J4R")
    }
}
