package io.sdk.pay.nfc.api.util.codec

import io.hexutil.HexUtils

/**
 * Turns the hex text the server sends (a card nonce) into bytes for the card commands.
 */
object BytesCodec {
    @JvmStatic
    fun decode(hex: String): ByteArray = HexUtils.hexStringToBytes(hex)
}
