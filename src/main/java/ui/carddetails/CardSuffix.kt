package ui.carddetails

import app.text.ObfuscatedStrings

private data class CardSuffix(
    val cardLastFour: String = ObfuscatedStrings.getString("qq2n"),
)
