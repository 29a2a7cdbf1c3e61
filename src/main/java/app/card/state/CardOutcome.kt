package app.card.state

import app.session.ui.UiAction

/** What the tap-to-pay flow tells its screen: read the card with a nonce, the card was added, or it failed. */
sealed class CardOutcome : UiAction {
    /** The server's nonce, for the card to sign. */
    class NonceOutcome(val nonce: ByteArray) : CardOutcome()

    /** The server accepted the card: its GUID. */
    data class CardGuidOutcome(val cppCardGuid: String) : CardOutcome()

    /** The flow failed; its message has been shown. */
    class FailureOutcome : CardOutcome()
}
