/*
 * Converts Payload to and from a structure with one required string element, written from and read
 * into the payload's value. Decoding records whether the element was seen and rejects input
 * without it. It then passes both the string and the mask to the Payload constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.section

import app.text.ObfuscatedStrings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SingleNameSerializer : GeneratedSerializer<Payload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(ObfuscatedStrings.getString("azat"), this, 1).apply {
            addElement(ObfuscatedStrings.getString("aza5"), false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): Payload {
        val dec = decoder.beginStructure(descriptor)
        var name: String? = null
        // Bit mask of the elements that were read
        var seen: Int
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(descriptor, 0)
            // With a single element, the full mask is just 1.
            seen = 1
        } else {
            seen = 0
            var decoding = true
            while (decoding) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        name = dec.decodeStringElement(descriptor, 0)
                        // Plain assignment works in place of or because 1 is the only bit. A
                        // repeated element simply overwrites name.
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Empty input leaves seen = 0, so a missing-field exception is thrown before name!! could
        // fail.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return Payload(name!!, seen)
    }

    override fun serialize(encoder: Encoder, value: Payload) {
        val enc = encoder.beginStructure(descriptor)
        // The element is always written, which keeps the encoded output in line with its required
        // flag.
        enc.encodeStringElement(descriptor, 0, value.value)
        enc.endStructure(descriptor)
    }
}
