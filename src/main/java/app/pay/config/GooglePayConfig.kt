package app.pay.config

import app.text.ObfuscatedStrings

object GooglePayConfig {
    /**
     * GooglePayServiceImpl writes this version pair into the base JSON that every request it
     * builds starts from.
     */
    const val GOOGLE_PAY_API_MAJOR_VERSION = 2
    const val GOOGLE_PAY_API_MINOR_VERSION = 0

    val COUNTRY_CODE = ObfuscatedStrings.getString("ag2")
    val CURRENCY_CODE = ObfuscatedStrings.getString("agt")
    val MERCHANT_NAME = ObfuscatedStrings.getString("ag5")
    private val PAYMENT_GATEWAY_TOKENIZATION_NAME = ObfuscatedStrings.getString("agG")
    val PAYMENTS_ENVIRONMENT = 1

    /**
     * List order is kept when GooglePayServiceImpl wraps this in a JSONArray.
     */
    val SUPPORTED_NETWORKS = listOf(
        ObfuscatedStrings.getString("agd"),
        ObfuscatedStrings.getString("agr"),
        ObfuscatedStrings.getString("agB"),
        ObfuscatedStrings.getString("agz")
    )

    val SUPPORTED_METHODS = listOf(
        ObfuscatedStrings.getString("agO"),
        ObfuscatedStrings.getString("agi")
    )

    val SHIPPING_SUPPORTED_COUNTRIES = listOf(
        ObfuscatedStrings.getString("ag0"),
        ObfuscatedStrings.getString("agZ")
    )

    val PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = mapOf(
        ObfuscatedStrings.getString("age") to ObfuscatedStrings.getString("ags"),
        ObfuscatedStrings.getString("agx") to ObfuscatedStrings.getString("agk")
    )

    /**
     * GooglePayServiceImpl turns this map into a JSONObject nested under the card method's
     * tokenization entry.
     */
    val DIRECT_TOKENIZATION_PARAMETERS = mapOf(
        ObfuscatedStrings.getString("agX") to ObfuscatedStrings.getString("agJ"),
        ObfuscatedStrings.getString("agT") to ObfuscatedStrings.getString("agk")
    )
}
