/*
 * Wallet name strings, resolved once at object load and exposed to Java as static fields.
 */
package app.wallet

import app.text.ObfuscatedStrings

object WalletType {
    @JvmField
    val GOOGLE: String = ObfuscatedStrings.getString("qVNa")

    @JvmField
    val SAMSUNG: String = ObfuscatedStrings.getString("qVNq")
}
