/*
 * Holds a card's balance text and image URL, both defaulting to one decoded constant.
 */
package app.resources

import app.text.ObfuscatedStrings

data class CardBalance(
    val balance: String = ObfuscatedStrings.decode("qaHG"),
    val cardImageUrl: String = ObfuscatedStrings.decode("qaHG")
)
