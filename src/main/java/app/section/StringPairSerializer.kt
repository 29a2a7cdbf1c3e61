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
 * Maps AppVersionInfo to two nullable string elements, id at index 0 and name at index 1;
 * PageBundleSerializer uses it for the bundle header.
 */
object StringPairSerializer : GeneratedSerializer<AppVersionInfo> {
    /**
     * Both elements are declared non-optional while each carries a nullable string value.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(ObfuscatedStrings.getString("azA"), this, 2).apply {
        addElement(ObfuscatedStrings.getString("azac"), isOptional = false)
        addElement(ObfuscatedStrings.getString("azaa"), isOptional = false)
    }

    /**
     * Order matches the descriptor, with the id serializer first and the name serializer second.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): AppVersionInfo {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        // Bit 0x01 marks id as read and 0x02 marks name.
        var seen = 0

        // Fixed-order decoding reads both elements and sets the mask to 0x03.
        if (decoder1.decodeSequentially()) {
            id = decoder1.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            name = decoder1.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            seen = 0x03
        } else {
            var keepReading = true
            while (keepReading) {
                // In keyed decoding a repeated key passes the earlier value back in, and any index
                // other than 0 or 1 throws UnknownFieldException.
                when (val index = decoder1.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        keepReading = false
                    }

                    0 -> {
                        id = decoder1.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
                        seen = seen or 0x01
                    }

                    1 -> {
                        name = decoder1.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
                        seen = seen or 0x02
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder1.endStructure(descriptor)

        // The mask goes to the constructor unchecked as the first argument, so input with only a
        // name key gives 0x02 and a null id.
        return AppVersionInfo(
            seen,
            id,
            name
        )
    }

    /**
     * Always writes both elements in order, encoding a null id or name as an explicit null rather
     * than omitting it.
     */
    override fun serialize(encoder: Encoder, value: AppVersionInfo) {
        val descriptor = descriptor
        val encoder1 = encoder.beginStructure(descriptor)
        encoder1.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
        encoder1.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
        encoder1.endStructure(descriptor)
    }
}
