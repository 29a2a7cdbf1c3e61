package app.section

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding goes through SessionInfoSerializer, which needs mode on the wire even though the
 * constructor has a default.
 */
@Serializable(with = SessionInfoSerializer::class)
data class SessionInfo(
    val name: String,
    val mode: Metadata = Metadata.DEFAULT,
) {
    companion object {
        // Per-element serializers; the name element uses the built-in string serializer
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, Metadata.serializer())
    }
}
