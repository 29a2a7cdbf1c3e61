/*
 * Builds raw command byte arrays for an electronic card from decoded byte templates.
 */
package io.hexutil

import app.text.StringDecoder

/**
 * Tworzy komendy wyzwalające wykonanie konkretnej operacji na elektronicznej karcie.
 */
class CardCommandFactory {
    /**
     * Puts the caller's nonce between two fixed decoded segments, in that order, and returns the
     * joined bytes.
     */
    fun getEncryptedCardDataCommand(nonce: ByteArray): ByteArray {
        val data = ByteSequence(StringDecoder.getString("qaKaH"))
            .concat(ByteSequence(nonce))
            .concat(ByteSequence(StringDecoder.getString("qaKa4")))
            .getBytes()

        return data
    }

    fun getSelectGetCardNumberAppletCommand(): ByteArray = ByteSequence(StringDecoder.getString("qaKa1")).getBytes()
}
