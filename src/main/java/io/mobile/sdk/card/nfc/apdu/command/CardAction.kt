package io.mobile.sdk.card.nfc.apdu.command

import io.mobile.sdk.card.nfc.apdu.request.CommandApdu
import java.io.Serializable

/**
 * One step of a card session: what the step is for and the command sent for it (none for a step
 * that sends nothing).
 */
open class CardAction(val action: ActionType) : Serializable {
    var request: CommandApdu? = null

    enum class ActionType {
        /** Sends nothing. */
        EMPTY,

        /** Selects the applet that gives the card number. */
        SELECT_CARD_NUMBER_APPLET,

        /** Asks the card for its card data signed over the server's nonce. */
        GET_ENCRYPTED_CARD_DATA,
    }
}
