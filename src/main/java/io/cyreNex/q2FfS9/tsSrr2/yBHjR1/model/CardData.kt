package io.cyreNex.q2FfS9.tsSrr2.yBHjR1.model

/**
 * What a card read gives back: the card number, the nonce the card signed and the card's
 * signature, each in hex, for the server to validate.
 */
class CardData(
    val cardNumber: String,
    val cardNonce: String,
    val sign: String,
) : ErrorHolder()
