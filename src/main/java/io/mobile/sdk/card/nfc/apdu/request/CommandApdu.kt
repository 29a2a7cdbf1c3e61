package io.mobile.sdk.card.nfc.apdu.request

import java.io.Serializable

/**
 * One APDU command sent to the card, as its raw bytes. The four-byte form is a bare header
 * (CLA, INS, P1, P2) without data.
 */
open class CommandApdu(val bytes: ByteArray) : Serializable {
    constructor(cla: Byte, ins: Byte, p1: Byte, p2: Byte) : this(byteArrayOf(cla, ins, p1, p2))
}
