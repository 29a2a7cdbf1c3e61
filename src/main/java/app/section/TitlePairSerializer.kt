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
 * Maps ApiError to two nullable string elements, code at index 0 and message at index 1;
 * PageBundleSerializer uses it for the bundle footer.
 */
object TitlePairSerializer : GeneratedSerializer<ApiError> {
    /**
     * Both elements are declared non-optional, each holding a nullable string.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(ObfuscatedStrings.getString("azaE"), this, 2).apply {
        addElement(ObfuscatedStrings.getString("azao"), isOptional = false)
        addElement(ObfuscatedStrings.getString("azag"), isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ApiError {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var code: String? = null
        var message: String? = null
        // Bit 0x01 records that code was read, and 0x02 that message was.
        var seen = 0

        // Fixed-order decoding reads both elements and sets the mask to 0x03 outright.
        if (decoder1.decodeSequentially()) {
            code = decoder1.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            message = decoder1.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            seen = 0x03
        } else {
            var keepReading = true
            while (keepReading) {
                // Keyed decoding takes elements in any order until DECODE_DONE. A repeated key
                // passes back the earlier value, and any other index throws UnknownFieldException.
                when (val index = decoder1.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> keepReading = false
                    0 -> {
                        code = decoder1.decodeNullableSerializableElement(descriptor, 0, StringSerializer, code)
                        seen = seen or 0x01
                    }

                    1 -> {
                        message = decoder1.decodeNullableSerializableElement(descriptor, 1, StringSerializer, message)
                        seen = seen or 0x02
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder1.endStructure(descriptor)

        // No missing-field check runs, so an empty object yields mask 0 with a null code and
        // message, and one holding only code yields 0x01.
        return ApiError(seen, code, message)
    }

    /**
     * Writes both elements every time, with a null code or message encoded as an explicit null.
     */
    override fun serialize(encoder: Encoder, value: ApiError) {
        val descriptor = descriptor
        val encoder1 = encoder.beginStructure(descriptor)
        encoder1.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.code)
        encoder1.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.message)
        encoder1.endStructure(descriptor)
    }
}
