package io.cyreNex.q2FfS9.tsSrr2.yBHjR1.a9AmJ3.p8cSp2.aggregate

import io.hexutil.CardCommandFactory
import io.mobile.sdk.card.nfc.apdu.command.ActionBatch
import io.mobile.sdk.card.nfc.apdu.command.ActionWithRequest
import io.mobile.sdk.card.nfc.apdu.command.CardAction
import io.mobile.sdk.card.nfc.apdu.command.RetainedCommandApdu

/**
 * Builds the batch that reads the card number: select the applet, then ask for the card data
 * signed over the server's nonce. The nonce is kept in the batch's context for the result.
 */
class GetCardNumberCommandFactory(private val commandFactory: CardCommandFactory) {
    fun createGetCardNumberAppletCommandsAggregate(nonce: ByteArray): ActionBatch {
        val batch = ActionBatch(
            listOf(
                ActionWithRequest(
                    CardAction.ActionType.SELECT_CARD_NUMBER_APPLET,
                    RetainedCommandApdu(commandFactory.getSelectGetCardNumberAppletCommand()),
                ),
                ActionWithRequest(
                    CardAction.ActionType.GET_ENCRYPTED_CARD_DATA,
                    RetainedCommandApdu(commandFactory.getEncryptedCardDataCommand(nonce)),
                ),
            ),
        )
        batch.context.nonce = nonce.copyOf()
        return batch
    }
}
