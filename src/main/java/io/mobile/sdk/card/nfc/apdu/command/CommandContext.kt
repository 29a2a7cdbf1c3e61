package io.mobile.sdk.card.nfc.apdu.command

import java.io.Serializable

/**
 * What a batch carries besides its commands: the nonce its card data is to be signed over (when
 * the batch asks for signed data) and, once run, the card's answer to each action (response data
 * without the status word).
 */
class CommandContext : Serializable {
    var nonce: ByteArray? = null

    private val responses = LinkedHashMap<CardAction.ActionType, ByteArray>()

    fun putResponse(action: CardAction.ActionType, data: ByteArray) {
        responses[action] = data
    }

    fun getResponse(action: CardAction.ActionType): ByteArray? = responses[action]
}
