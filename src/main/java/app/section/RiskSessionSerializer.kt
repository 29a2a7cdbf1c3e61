/*
 * Converts UpdateResult to and from a two-element structure: a nullable string, and nullable
 * UpdateDetails handled by SixStringSerializer. Both elements are declared non-optional, so their
 * keys must be present even if the values are null. Decoding records the read indices in a bit
 * mask and requires both bits. It then hands the mask to the UpdateResult constructor together
 * with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.section

import app.text.ObfuscatedStrings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RiskSessionSerializer : GeneratedSerializer<UpdateResult> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(ObfuscatedStrings.getString("azh"), this, 2).apply {
            addElement(ObfuscatedStrings.getString("azb"), false)
            addElement(ObfuscatedStrings.getString("azR"), false)
        }

    /**
     * The index order here must match the descriptor and the serializers used in deserialize and
     * serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, SixStringSerializer.nullable)

    override fun deserialize(decoder: Decoder): UpdateResult {
        val dec = decoder.beginStructure(descriptor)
        var title: String? = null
        var details: UpdateDetails? = null
        // Bit mask of the elements that were read
        var seen: Int
        // In-order formats provide both elements, so the mask is set straight to 3.
        if (dec.decodeSequentially()) {
            title = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer())
            details = dec.decodeNullableSerializableElement(descriptor, 1, SixStringSerializer)
            seen = 3
        } else {
            seen = 0
            var decoding = true
            while (decoding) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        title = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                        seen = seen or 1
                    }
                    1 -> {
                        // The earlier details value is passed back, so the nested serializer can
                        // combine a repeated element with it.
                        details = dec.decodeNullableSerializableElement(descriptor, 1, SixStringSerializer, details)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // For example, input holding only the title gives seen = 1, and 1 and 3 is 1, so decoding
        // fails. Null values are accepted as long as both keys appear.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return UpdateResult(seen, title, details)
    }

    override fun serialize(encoder: Encoder, value: UpdateResult) {
        val enc = encoder.beginStructure(descriptor)
        // Both elements are always written, nulls included, so the serialized output always
        // carries both keys.
        enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        enc.encodeNullableSerializableElement(descriptor, 1, SixStringSerializer, value.details)
        enc.endStructure(descriptor)
    }
}
