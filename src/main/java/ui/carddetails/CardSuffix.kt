/*
 * Holds cardLastFour, which defaults to a string looked up by key when no value is given.
 */
package ui.carddetails

import app.text.ObfuscatedStrings

internal data class CardSuffix(
    val cardLastFour: String = ObfuscatedStrings.getString("qq2n"),
)
