/*
 * Gathers the agreement screen's display strings into one private object. Each value is resolved
 * once by getString, when the object is first accessed, and is not looked up again.
 */
package cards.ui.activation

import app.text.ObfuscatedStrings

private object AgreementStrings {
    @JvmField
    val ACTIVATE_HEADING = ObfuscatedStrings.getString("qqUu")

    @JvmField
    val TERMS_HEADING = ObfuscatedStrings.getString("qqUI")

    @JvmField
    val CARDHOLDER_AGREEMENT = ObfuscatedStrings.getString("qqUK")

    @JvmField
    val AND = ObfuscatedStrings.getString("qqU7")

    @JvmField
    val PRIVACY_POLICY = ObfuscatedStrings.getString("qqUD")

    @JvmField
    val CONSENT_PREFIX = ObfuscatedStrings.getString("qqU8")

    @JvmField
    val CONSENT_SUFFIX = ObfuscatedStrings.getString("qqUW")

    @JvmField
    val DISCLAIMER_PREFIX = ObfuscatedStrings.getString("qqUR")

    @JvmField
    val DISCLAIMER = ObfuscatedStrings.getString("qqUb")

    @JvmField
    val ACTIVATE_BUTTON_LABEL = ObfuscatedStrings.getString("qqUT")

    @JvmField
    val CONTACT_US_BUTTON_LABEL = ObfuscatedStrings.getString("qqUF")

    @JvmField
    val ACCEPTANCE_TEXT = ObfuscatedStrings.getString("qqUJ")

    @JvmField
    val AGREE_CONTINUE_BUTTON_LABEL = ObfuscatedStrings.getString("qqUM")

    @JvmField
    val DESCRIPTION = ObfuscatedStrings.getString("qqUh")
}
