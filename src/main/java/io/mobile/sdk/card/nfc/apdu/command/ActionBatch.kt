/*
 * Command batch whose actions each carry a fixed request.
 */
package io.mobile.sdk.card.nfc.apdu.command

class ActionBatch(commandActions: List<ActionWithRequest>) :
    CommandBatch(commandActions)
