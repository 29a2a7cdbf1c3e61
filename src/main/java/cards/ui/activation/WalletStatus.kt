/*
 * Holds five boolean flags about wallet availability and card-adding state, each defaulting to
 * false. Its toString override places a runtime-decoded label before each flag in declaration
 * order and appends a final decoded suffix.
 */
package cards.ui.activation

import app.text.StringDecoder

/**
 * The constructor does not check the flags against each other, so noWalletAvailable and
 * isGoogleWalletAvailable can both be true.
 */
data class WalletStatus(
    val isGoogleWalletAvailable: Boolean = false,
    val isSamsungWalletAvailable: Boolean = false,
    val noWalletAvailable: Boolean = false,
    val noCardAdded: Boolean = false,
    val cardAddedToAllWallets: Boolean = false,
) {
    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("qqUaS")).append(isGoogleWalletAvailable)
            .append(StringDecoder.decode("qqUa2")).append(isSamsungWalletAvailable)
            .append(StringDecoder.decode("qqUat")).append(noWalletAvailable)
            .append(StringDecoder.decode("qqUa5")).append(noCardAdded)
            .append(StringDecoder.decode("qqUaG")).append(cardAddedToAllWallets)
            .append(StringDecoder.decode("qqUad")).toString()
}
