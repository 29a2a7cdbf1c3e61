/*
 * Holds two agreement link strings, each resolved once when the object is first accessed.
 */
package cards.ui.activation

import app.text.ObfuscatedStrings

private object AgreementUrls {
    @JvmField
    val CARDHOLDER_AGREEMENT = ObfuscatedStrings.getString("qqUNE")

    @JvmField
    val PRIVACY_POLICY = ObfuscatedStrings.getString("qqUNo")
}
