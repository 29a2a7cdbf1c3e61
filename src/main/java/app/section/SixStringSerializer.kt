// These serializers reuse the serialization plugin's internal descriptor and string serializer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.section

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import app.text.ObfuscatedStrings

/**
 * Maps UpdateDetails to six nullable string elements at indices 0 to 5: title, message, the
 * positive, negative and neutral button labels, and an image URL. Null fields are omitted on write
 * and absent keys stay null on read, so a round trip restores the same values while the presence
 * mask may differ.
 */
object SixStringSerializer : GeneratedSerializer<UpdateDetails> {
    /**
     * Every element is marked optional, so any subset of the six keys, including none, decodes
     * without error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(ObfuscatedStrings.getString("az9"), this, 6).apply {
        addElement(ObfuscatedStrings.getString("azn"), isOptional = true)
        addElement(ObfuscatedStrings.getString("azp"), isOptional = true)
        addElement(ObfuscatedStrings.getString("azU"), isOptional = true)
        addElement(ObfuscatedStrings.getString("azS"), isOptional = true)
        addElement(ObfuscatedStrings.getString("az2"), isOptional = true)
        addElement(ObfuscatedStrings.getString("azt"), isOptional = true)
    }

    /**
     * Six nullable string serializers, one per index, in the same order as the descriptor
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): UpdateDetails {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var title: String? = null
        var message: String? = null
        var positiveButton: String? = null
        var negativeButton: String? = null
        var neutralButton: String? = null
        var imageUrl: String? = null
        // Bit i is set when element i was read, from 0x01 for title up to 0x20 for the image URL.
        var seen = 0

        // In fixed-order mode all six are read and the mask becomes 0x3F, even for values that
        // decode as null.
        if (decoder1.decodeSequentially()) {
            title = decoder1.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            message = decoder1.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            positiveButton = decoder1.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            negativeButton = decoder1.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            neutralButton = decoder1.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            imageUrl = decoder1.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            seen = 0x3F
        } else {
            var keepReading = true
            while (keepReading) {
                // Keys may arrive in any order or not at all. A repeated key passes the earlier
                // value back to the decoder, and an unknown index throws UnknownFieldException.
                when (val index = decoder1.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> keepReading = false
                    0 -> {
                        title = decoder1.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                        seen = seen or 0x01
                    }

                    1 -> {
                        message = decoder1.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                        seen = seen or 0x02
                    }

                    2 -> {
                        positiveButton = decoder1.decodeNullableSerializableElement(descriptor, 2, StringSerializer, positiveButton)
                        seen = seen or 0x04
                    }

                    3 -> {
                        negativeButton = decoder1.decodeNullableSerializableElement(descriptor, 3, StringSerializer, negativeButton)
                        seen = seen or 0x08
                    }

                    4 -> {
                        neutralButton = decoder1.decodeNullableSerializableElement(descriptor, 4, StringSerializer, neutralButton)
                        seen = seen or 0x10
                    }

                    5 -> {
                        imageUrl = decoder1.decodeNullableSerializableElement(descriptor, 5, StringSerializer, imageUrl)
                        seen = seen or 0x20
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // No missing-field check follows, since every element is optional.
        decoder1.endStructure(descriptor)

        // The presence mask is passed first, ahead of the six values. Input holding only title and
        // message gives 0x03, while an explicit null title still sets bit 0x01.
        return UpdateDetails(
            seen, title, message, positiveButton, negativeButton,
            neutralButton, imageUrl
        )
    }

    /**
     * Each element is written only when it is non-null or the encoder's shouldEncodeElementDefault
     * returns true for that index. When that call returns false, a null field is left out instead
     * of being written as null; an update with only message set then writes just index 1.
     */
    override fun serialize(encoder: Encoder, value: UpdateDetails) {
        val descriptor = descriptor
        val encoder1 = encoder.beginStructure(descriptor)

        // The encoder check comes first, so a format that asks for defaults gets every index, null
        // values included.
        if (encoder1.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.message)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 2) || value.positiveButton != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.positiveButton)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 3) || value.negativeButton != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.negativeButton)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 4) || value.neutralButton != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.neutralButton)
        }
        if (encoder1.shouldEncodeElementDefault(descriptor, 5) || value.imageUrl != null) {
            encoder1.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.imageUrl)
        }
        // Closes the structure after whichever of the six elements were written, possibly none.
        encoder1.endStructure(descriptor)
    }
}
