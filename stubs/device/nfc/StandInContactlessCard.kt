/*
 * Stand-in for a physical contactless card held to the phone (a JVM has no NFC field and no card).
 * The card holds a number and a secret key. It answers ISO 7816-4 command APDUs the way the card
 * reader expects: SELECT (INS A4) of its card-number applet answers with the card number; any
 * other command answers with the card's signature (HMAC-SHA256 with its key) over the command's
 * data field, which is where the reader puts the server's nonce. Every answer ends with the
 * status word 90 00; a command too short to be an APDU gets 67 00 (wrong length).
 */
package device.nfc

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class StandInContactlessCard(number: ByteArray, key: ByteArray) {
    private val number = number.copyOf()
    private val key = key.copyOf()

    /** The commands the card has answered, in order. */
    val commands = mutableListOf<ByteArray>()

    /** The card's answer to one command APDU. */
    fun answer(command: ByteArray): ByteArray {
        commands += command.copyOf()
        if (command.size < 4) {
            return byteArrayOf(0x67, 0x00)
        }
        val ins = command[1].toInt() and 0xff
        val body = if (ins == 0xA4) number else sign(dataField(command))
        return body + byteArrayOf(0x90.toByte(), 0x00)
    }

    /** The card's signature over [data]. */
    fun sign(data: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(data)
    }

    /** The data field of a short APDU: Lc bytes after the four header bytes and Lc. */
    private fun dataField(command: ByteArray): ByteArray {
        if (command.size < 6) return ByteArray(0)
        val lc = command[4].toInt() and 0xff
        val end = minOf(command.size, 5 + lc)
        return command.copyOfRange(5, end)
    }
}
