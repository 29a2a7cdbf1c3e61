package io.cyreNex.q2FfS9.tsSrr2.yBHjR1.a9AmJ3.p8cSp2.aggregate

import io.mobile.sdk.card.nfc.apdu.command.CommandBatch
import java.io.Serializable

/**
 * The commands handed to the NFC screen in its intent: one batch, run in order.
 */
class SimpleCommandAggregate(val batch: CommandBatch) : Serializable
