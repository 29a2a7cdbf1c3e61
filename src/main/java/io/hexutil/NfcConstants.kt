/*
 * Holds the intent extra key for smart card content, decoded once when the object initializes.
 */
package io.hexutil

import app.text.StringDecoder

object NfcConstants {
    private const val NFC_INACTIVITY_TIMER = 30000L

    @JvmField
    val PARAM_SMART_CARD_CONTENT: String = StringDecoder.getString("qaK7")
}
