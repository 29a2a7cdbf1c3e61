/*
 * Unchecked exception with a directly set message and an optional CommandBatch.
 */
package io.cyreNex.q2FfS9.tsSrr2.yBHjR1.exception

import io.mobile.sdk.card.nfc.apdu.command.CommandBatch

class CommandException(override val message: String, val command: CommandBatch?)
    : RuntimeException()
