/*
 * Holds the user-facing text for the card details screens as constants, and each one is looked up
 * once from a short key by getString. Because these are vals in an object, every lookup runs
 * together the first time any member is accessed. If a lookup throws at that point, the object
 * fails to initialise. @JvmField exposes each value to Java as a plain static field rather than
 * through a getter.
 */
package ui.carddetails

import app.text.ObfuscatedStrings

object CardStrings {

    @JvmField val ARGUMENT_ISSUER_STATEMENT = ObfuscatedStrings.getString("qq2jM")
    @JvmField val ARCHIVE_CARD_LABEL = ObfuscatedStrings.getString("qq2ju")
    @JvmField val UNARCHIVE_CARD_LABEL = ObfuscatedStrings.getString("qq233")
    @JvmField val CLOSE_SHEET_LABEL = ObfuscatedStrings.getString("qq2jW")
    @JvmField val MORE_OPTIONS_LABEL = ObfuscatedStrings.getString("qq2jI")

    @JvmField val REQUEST_PLASTIC_CARD_LABEL = ObfuscatedStrings.getString("qq23a")
    @JvmField val REQUEST_PLASTIC_CARD_DESCRIPTION = ObfuscatedStrings.getString("qq23c")

    @JvmField val VIEW_TERMS_CONDITIONS = ObfuscatedStrings.getString("qq23l")

    @JvmField val FUND_EXPIRY = ObfuscatedStrings.getString("qq2jb")
    @JvmField val FUND_EXPIRY_DESCRIPTION = ObfuscatedStrings.getString("qq2jR")

    @JvmField val WHERE_TO_SPEND_LABEL = ObfuscatedStrings.getString("qq23o")
    @JvmField val WHERE_TO_SPEND_DESCRIPTION = ObfuscatedStrings.getString("qq23E")
    /**
     * CardMenuItem's preview uses this value as its row label.
     */
    @JvmField val SEARCH = ObfuscatedStrings.getString("qq23N")
    @JvmField val SCREEN_TYPE = ObfuscatedStrings.getString("qq236")
    @JvmField val NO_MERCHANTS = ObfuscatedStrings.getString("qq2jw")
    @JvmField val SEARCH_NO_RESULTS = ObfuscatedStrings.getString("qq23j")

    @JvmField val FEES = ObfuscatedStrings.getString("qq2jF")
    @JvmField val FEES_DESCRIPTION = ObfuscatedStrings.getString("qq2jh")

    @JvmField val RETURNS_POLICY = ObfuscatedStrings.getString("qq23q")
    @JvmField val RETURNS_POLICY_DESCRIPTION = ObfuscatedStrings.getString("qq23V")

    @JvmField val ISSUING_BANK_INFORMATION = ObfuscatedStrings.getString("qq2jD")
    @JvmField val CARD_ID_LABEL_TITLE = ObfuscatedStrings.getString("qq2jK")

    /**
     * This uses a different key from REQUEST_PLASTIC_CARD_LABEL, so the two texts are resolved
     * independently.
     */
    @JvmField val REQUEST_PLASTIC_CARD = ObfuscatedStrings.getString("qq2jA")

    @JvmField val CARD_HOLDER_AGREEMENT_LABEL = ObfuscatedStrings.getString("qq2j7")
    @JvmField val CARD_INFO_AND_TERMS = ObfuscatedStrings.getString("qq2j8")


}
