/*
 * Exposes one string key for a card identifier argument, resolved once.
 */
package app.wallet.ui.carousel

import app.text.ObfuscatedStrings

object CardGuidArgs {
    @JvmField
    val CARD_GUID_PARAM: String = ObfuscatedStrings.getString("qq5v")
}
