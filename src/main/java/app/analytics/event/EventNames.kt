package app.analytics.event

import app.text.ObfuscatedStrings

object EventNames {
    /**
     * Archive and unarchive outcomes are logged under separate success and error names instead of
     * one name with a status parameter.
     */
    @JvmField val EVENT_ARCHIVE_CARD_ERROR = ObfuscatedStrings.getString("qaU5")
    @JvmField val EVENT_ARCHIVE_CARD_SUCCESS = ObfuscatedStrings.getString("qaUG")
    @JvmField val EVENT_CARDS_API_FETCH_ERROR = ObfuscatedStrings.getString("qaUd")
    @JvmField val EVENT_CARD_TERMS_ACKNOWLEDGED = ObfuscatedStrings.getString("qaUr")
    @JvmField val EVENT_CARD_TERMS_ACKNOWLEDGED_ERROR = ObfuscatedStrings.getString("qaUB")
    @JvmField val EVENT_CARD_TERMS_ACKNOWLEDGED_SUCCESS = ObfuscatedStrings.getString("qaUz")
    /**
     * The first and next batch calls use distinct names, so a first request can be told apart from
     * later ones.
     */
    @JvmField val EVENT_FIRST_BATCH_API_CALL = ObfuscatedStrings.getString("qaUO")
    /**
     * The Google and Samsung wallet flows mirror each other with clicked, general error and
     * add-card error names.
     */
    @JvmField val EVENT_GOOGLE_WALLET_ADD_CARD_ERROR = ObfuscatedStrings.getString("qaUi")
    @JvmField val EVENT_GOOGLE_WALLET_CLICKED = ObfuscatedStrings.getString("qaU0")
    @JvmField val EVENT_GOOGLE_WALLET_ERROR = ObfuscatedStrings.getString("qaUZ")
    @JvmField val EVENT_NEXT_BATCH_API_CALL = ObfuscatedStrings.getString("qaUe")
    @JvmField val EVENT_PAYLOAD_API_CALL = ObfuscatedStrings.getString("qaUs")
    @JvmField val EVENT_SAMSUNG_WALLET_ADD_CARD_ERROR = ObfuscatedStrings.getString("qaUx")
    @JvmField val EVENT_SAMSUNG_WALLET_CLICKED = ObfuscatedStrings.getString("qaUk")
    @JvmField val EVENT_SAMSUNG_WALLET_ERROR = ObfuscatedStrings.getString("qaUX")
    @JvmField val EVENT_SINGLE_CARD_DETAILS_API_CALL = ObfuscatedStrings.getString("qaUJ")
    @JvmField val EVENT_UNARCHIVE_CARD_ERROR = ObfuscatedStrings.getString("qaUT")
    @JvmField val EVENT_UNARCHIVE_CARD_SUCCESS = ObfuscatedStrings.getString("qaUu")
    /**
     * Unmasked card has a call name and an error name, but no success name.
     */
    @JvmField val EVENT_UNMASKED_CARD_API_CALL = ObfuscatedStrings.getString("qaUM")
    @JvmField val EVENT_UNMASKED_CARD_ERROR = ObfuscatedStrings.getString("qaU7")
    /**
     * The where-to-spend names cover the screen opening, the merchant list request and its load
     * outcomes, and the terms tap.
     */
    @JvmField val EVENT_WHERE_TO_SPEND_MERCHANT_LIST_API_CALL = ObfuscatedStrings.getString("qaUK")
    @JvmField val EVENT_WHERE_TO_SPEND_MERCHANT_LIST_LOAD_ERROR = ObfuscatedStrings.getString("qaU8")
    @JvmField val EVENT_WHERE_TO_SPEND_MERCHANT_LIST_LOAD_SUCCESS = ObfuscatedStrings.getString("qaUW")
    @JvmField val EVENT_WHERE_TO_SPEND_SCREEN_OPEN = ObfuscatedStrings.getString("qaUF")
    @JvmField val EVENT_WHERE_TO_SPEND_TERMS_AND_CONDITIONS_TAP = ObfuscatedStrings.getString("qaUh")
}
