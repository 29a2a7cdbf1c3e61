package io.mobile.sdk.card.nfc.apdu.command

import java.io.Serializable

/**
 * Reprezentuje dane potrzebne do komunikacji z elektroniczną kartą.
 * @property actions lista akcji, które mają zostać wykonane.
 * @property context kontekst tej partii komend.
 */
abstract class CommandBatch(val actions: List<CardAction>) : Serializable {
    /**
     * Created fresh for each batch, not taken from the constructor.
     */
    val context = CommandContext()
}
