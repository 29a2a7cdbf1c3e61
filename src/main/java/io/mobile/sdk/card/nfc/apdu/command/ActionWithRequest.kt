/*
 * Card action whose request is set once, from the constructor, during initialization.
 */
package io.mobile.sdk.card.nfc.apdu.command

import io.mobile.sdk.card.nfc.apdu.request.CommandApdu

class ActionWithRequest(
    action: CardAction.ActionType,
    staticRequest: CommandApdu
) : CardAction(action) {
    init {
        request = staticRequest
    }
}
