/*
 * Converts SessionInfo to and from a structure made of a string name and a Metadata mode. Each
 * method fetches the mode serializer from SessionInfo.childSerializers at index 1. The name uses
 * the built-in string serializer because that array holds null at index 0. Both elements are
 * declared non-optional, so decoding requires both even though the data class gives mode a
 * default.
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
object SessionInfoSerializer : GeneratedSerializer<SessionInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(ObfuscatedStrings.getString("aza9"), this, 2).apply {
            addElement(ObfuscatedStrings.getString("azan"), false)
            addElement(ObfuscatedStrings.getString("azap"), false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 is read because index 0 of the shared array is null. The cast is needed because
        // the array is typed with wildcards.
        val modeSerializer = SessionInfo.childSerializers[1] as KSerializer<Metadata>
        return arrayOf(String.serializer(), modeSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SessionInfo {
        val dec = decoder.beginStructure(descriptor)
        val modeSerializer = SessionInfo.childSerializers[1] as KSerializer<Metadata>
        var name: String? = null
        var mode: Metadata? = null
        // Bit mask of the elements that were read
        var seen: Int
        // The sequential branch reads both elements in order and sets both bits of the mask at
        // once.
        if (dec.decodeSequentially()) {
            name = dec.decodeStringElement(descriptor, 0)
            mode = dec.decodeSerializableElement(descriptor, 1, modeSerializer)
            seen = 3
        } else {
            seen = 0
            var decoding = true
            while (decoding) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        name = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The earlier mode is passed back, so the Metadata serializer can build on
                        // it if the element repeats.
                        mode = dec.decodeSerializableElement(descriptor, 1, modeSerializer, mode)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // A missing mode throws here instead of falling back to Metadata.DEFAULT. Input with only
        // the name gives seen = 1, which fails the check against 3.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SessionInfo(name!!, mode!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SessionInfo) {
        val enc = encoder.beginStructure(descriptor)
        val modeSerializer = SessionInfo.childSerializers[1] as KSerializer<Metadata>
        enc.encodeStringElement(descriptor, 0, value.name)
        // mode is always written, even when it equals the default, so the output always satisfies
        // both required elements.
        enc.encodeSerializableElement(descriptor, 1, modeSerializer, value.mode)
        enc.endStructure(descriptor)
    }
}
