/*
 * Batch holding a single EMPTY action paired with an EmptyCommandApdu.
 */
package io.mobile.sdk.card.nfc.apdu.command

class DefaultCommandBatch :
    CommandBatch(listOf(ActionWithRequest(CardAction.ActionType.EMPTY, EmptyCommandApdu())))
