package io.mobile.sdk.card.nfc.apdu.command

/**
 * Akcja karty, której typ określony jest przez [action].
 */
class SimpleCommandAction(action: CardAction.ActionType) : CardAction(action)
