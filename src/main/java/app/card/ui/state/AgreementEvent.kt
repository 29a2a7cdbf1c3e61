package app.card.ui.state

/**
 * Events about the cardholder agreement of the card on screen.
 */
sealed class AgreementEvent {
    /** Load the agreement for the card with this BIN and UPC from the given address. */
    data class LoadAgreementData(
        val binId: String,
        val cardAgreementUrl: String?,
        val cardId: String,
    ) : AgreementEvent()

    /** The agreement for the card with this BIN was accepted. */
    data class Accepted(
        val bin: String,
        val url: String?,
        val logoUpc: String,
    ) : AgreementEvent()

    /** The user opened the cardholder agreement. */
    object CardHolderAgreementClicked : AgreementEvent()
}
