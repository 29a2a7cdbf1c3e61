/*
 * Command APDU built directly from a caller-supplied byte array.
 */
package io.mobile.sdk.card.nfc.apdu.command

import io.mobile.sdk.card.nfc.apdu.request.CommandApdu

class ByteCommandApdu(command: ByteArray) : CommandApdu(command)
