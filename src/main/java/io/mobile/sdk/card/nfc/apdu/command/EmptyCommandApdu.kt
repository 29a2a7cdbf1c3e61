/*
 * Command APDU built from four zero bytes.
 */
package io.mobile.sdk.card.nfc.apdu.command

import io.mobile.sdk.card.nfc.apdu.request.CommandApdu

class EmptyCommandApdu : CommandApdu(0.toByte(), 0.toByte(), 0.toByte(), 0.toByte())
