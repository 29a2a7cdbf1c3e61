package io.mobile.sdk.card.nfc.apdu.command

import io.mobile.sdk.card.nfc.apdu.request.CommandApdu

/**
 * Komenda, która zachowuje przekazane bajty w [command].
 */
class RetainedCommandApdu(val command: ByteArray) : CommandApdu(command)
