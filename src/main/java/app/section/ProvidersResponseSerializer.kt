/*
 * Converts ReleaseInfo to and from a three-element structure: two nullable strings, and a list of
 * strings whose serializer comes from ReleaseInfo.childSerializers at index 2. All three elements
 * are declared non-optional, so each key must be present even when its string value is null.
 * Decoding records which indices were read in a bit mask and verifies that all three are set. It
 * then passes that mask to the ReleaseInfo constructor along with the values.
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
object ProvidersResponseSerializer : GeneratedSerializer<ReleaseInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(ObfuscatedStrings.getString("azo"), this, 3).apply {
            addElement(ObfuscatedStrings.getString("azg"), false)
            addElement(ObfuscatedStrings.getString("azm"), false)
            addElement(ObfuscatedStrings.getString("azQ"), false)
        }

    /**
     * The order must match the descriptor indices. The list entry is the same shared serializer
     * that deserialize and serialize cast and use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, ReleaseInfo.childSerializers[2])

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ReleaseInfo {
        val dec = decoder.beginStructure(descriptor)
        val childSers = ReleaseInfo.childSerializers
        // Bit mask of the elements that were read
        var seen: Int
        var versionName: String? = null
        var downloadUrl: String? = null
        var changes: List<String>? = null
        // Sequential formats supply every element in order, so the mask is set straight to 7 (bits
        // 1, 2 and 4).
        if (dec.decodeSequentially()) {
            versionName = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer())
            downloadUrl = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer())
            changes = dec.decodeSerializableElement(descriptor, 2, childSers[2] as KSerializer<List<String>>)
            seen = 7
        } else {
            seen = 0
            var decoding = true
            while (decoding) {
                when (val idx = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        versionName = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), versionName)
                        seen = seen or 1
                    }
                    1 -> {
                        downloadUrl = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), downloadUrl)
                        seen = seen or 2
                    }
                    2 -> {
                        // The previously read list is passed back, so the list serializer can
                        // build on the earlier value if the element repeats.
                        changes = dec.decodeSerializableElement(descriptor, 2, childSers[2] as KSerializer<List<String>>, changes)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // All three bits are required. If only versionName and downloadUrl arrive, seen = 3, 3 and
        // 7 is 3, and a missing-field exception names the list element.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        // changes!! holds after the check because bit 4 is set only after a list has been decoded
        // into changes.
        return ReleaseInfo(seen, versionName, downloadUrl, changes!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ReleaseInfo) {
        val enc = encoder.beginStructure(descriptor)
        val childSers = ReleaseInfo.childSerializers
        // Every element is written unconditionally, null strings included, which keeps the output
        // in line with the non-optional flags in the descriptor.
        enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.versionName)
        enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.downloadUrl)
        enc.encodeSerializableElement(descriptor, 2, childSers[2] as KSerializer<List<String>>, value.changes as List<String>)
        enc.endStructure(descriptor)
    }
}
