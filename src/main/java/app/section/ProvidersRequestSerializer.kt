/*
 * Reads and writes ProvidersRequest as a two-element structure: a required string at index 0 and a
 * nullable string at index 1 that may be left out. The descriptor, childSerializers, deserialize
 * and serialize must all use the same index order. Decoding gathers the fields into locals and a
 * bit mask, then checks the mask before building the object.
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
object ProvidersRequestSerializer : GeneratedSerializer<ProvidersRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(ObfuscatedStrings.getString("azM"), this, 2).apply {
            // Index 0 is marked non-optional and index 1 optional, so only the region element may
            // be missing from the input.
            addElement(ObfuscatedStrings.getString("az7"), false)
            addElement(ObfuscatedStrings.getString("azK"), true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf(serializer, serializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ProvidersRequest {
        val dec = decoder.beginStructure(descriptor)
        var accountId: String? = null
        var regionCode: String? = null
        // Bit mask of the elements that were read
        var seen: Int
        // Formats that deliver every element in declaration order take this branch and skip the
        // index loop, so both bits are set at once.
        if (dec.decodeSequentially()) {
            accountId = dec.decodeStringElement(descriptor, 0)
            regionCode = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer())
            seen = 3
        } else {
            seen = 0
            var decoding = true
            while (decoding) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        accountId = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // Passing the earlier regionCode back lets the format combine a repeated
                        // element with the value read before.
                        regionCode = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), regionCode)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Only bit 1 is required. Input with just the account id gives seen = 1, passes, and
        // leaves regionCode null. Input with only the region gives seen = 2, 2 and 1 is 0, so
        // decoding throws and names the missing element.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ProvidersRequest(accountId!!, regionCode)
    }

    override fun serialize(encoder: Encoder, value: ProvidersRequest) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.accountId)
        // A null regionCode is written only when the format asks for default values to be encoded.
        // Otherwise the key is omitted, which matches its optional flag.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.regionCode != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.regionCode)
        }
        enc.endStructure(descriptor)
    }
}
