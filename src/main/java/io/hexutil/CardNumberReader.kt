/*
 * Contract for starting a card number read through an activity result launcher, with a
 * caller-supplied nonce.
 */
package io.hexutil

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

interface CardNumberReader {
    /**
     * Inicjuje pobranie numeru karty.
     */
    fun getCardNumber(
        context: Context,
        nfcLauncher: ActivityResultLauncher<Intent>,
        generateRandomNonce: ByteArray,
    )
}
