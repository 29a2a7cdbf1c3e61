// These serializers reuse the serialization plugin's internal descriptor and string serializer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.section

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

import app.text.ObfuscatedStrings

/**
 * Maps PageBundle to a five-element structure whose indices 0 to 4 stand for title, subtitle,
 * pages, header and footer. The descriptor order, the childSerializers order and the indices used
 * in deserialize and serialize must all match.
 */
object PageBundleSerializer : GeneratedSerializer<PageBundle> {
    /**
     * Built once and reused for both decoding and encoding the pages list, each item going through
     * Section's own serializer.
     */
    private val pagesSerializer: KSerializer<List<Section>> = ListSerializer(Section.serializer())

    /**
     * All five elements are declared non-optional, so the nullable header and footer must still
     * appear in the input, if only as an explicit null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(ObfuscatedStrings.getString("aza"), this, 5).apply {
        addElement(ObfuscatedStrings.getString("azq"), isOptional = false)
        addElement(ObfuscatedStrings.getString("azV"), isOptional = false)
        addElement(ObfuscatedStrings.getString("az6"), isOptional = false)
        addElement(ObfuscatedStrings.getString("azN"), isOptional = false)
        addElement(ObfuscatedStrings.getString("azj"), isOptional = false)
    }

    /**
     * Header goes through StringPairSerializer and footer through TitlePairSerializer, both
     * wrapped as nullable to match the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            pagesSerializer,
            StringPairSerializer.nullable,
            TitlePairSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PageBundle {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var title: String? = null
        var subtitle: String? = null
        var pages: List<Section>? = null
        var header: AppVersionInfo? = null
        var footer: ApiError? = null
        // Bit i of seen records that element i was read; 0x1F means all five were.
        var seen = 0

        // When the decoder reports a fixed order, every element is read once by index and the mask
        // is set to 0x1F outright.
        if (decoder1.decodeSequentially()) {
            title = decoder1.decodeStringElement(descriptor, 0)
            subtitle = decoder1.decodeStringElement(descriptor, 1)
            pages = decoder1.decodeSerializableElement(descriptor, 2, pagesSerializer, null)
            header = decoder1.decodeNullableSerializableElement(descriptor, 3, StringPairSerializer, null)
            footer = decoder1.decodeNullableSerializableElement(descriptor, 4, TitlePairSerializer, null)
            seen = 0x1F
        } else {
            var keepReading = true
            while (keepReading) {
                // Otherwise elements arrive in any order until DECODE_DONE, and an index outside 0
                // to 4 throws UnknownFieldException.
                when (val index = decoder1.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> keepReading = false
                    0 -> {
                        title = decoder1.decodeStringElement(descriptor, 0)
                        seen = seen or 0x01
                    }

                    1 -> {
                        subtitle = decoder1.decodeStringElement(descriptor, 1)
                        seen = seen or 0x02
                    }

                    2 -> {
                        // The list already read is passed back in, so a repeated key hands the
                        // decoder the earlier value rather than null.
                        pages = decoder1.decodeSerializableElement(descriptor, 2, pagesSerializer, pages)
                        seen = seen or 0x04
                    }

                    3 -> {
                        header = decoder1.decodeNullableSerializableElement(descriptor, 3, StringPairSerializer, header)
                        seen = seen or 0x08
                    }

                    4 -> {
                        footer = decoder1.decodeNullableSerializableElement(descriptor, 4, TitlePairSerializer, footer)
                        seen = seen or 0x10
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder1.endStructure(descriptor)

        // Every element is required
        if (0x1F != (seen and 0x1F)) {
            // Input lacking only the footer leaves seen at 0x0F, and 0x0F masked with 0x1F is
            // still 0x0F, not 0x1F, so this throws a missing-field error built from the
            // descriptor.
            throwMissingFieldException(seen, 0x1F, descriptor)
        }
        // These non-null assertions cannot fail once the mask check passes, because bits 0 to 2
        // are set only after a non-null string or list has been assigned.
        return PageBundle(title!!, subtitle!!, pages!!, header, footer)
    }

    /**
     * Writes all five elements in index order with no default skipping, so a null header or footer
     * is encoded as an explicit null.
     */
    override fun serialize(encoder: Encoder, value: PageBundle) {
        val descriptor = descriptor
        val encoder1 = encoder.beginStructure(descriptor)
        encoder1.encodeStringElement(descriptor, 0, value.title)
        encoder1.encodeStringElement(descriptor, 1, value.subtitle)
        encoder1.encodeSerializableElement(descriptor, 2, pagesSerializer, value.pages)
        encoder1.encodeNullableSerializableElement(descriptor, 3, StringPairSerializer, value.header)
        encoder1.encodeNullableSerializableElement(descriptor, 4, TitlePairSerializer, value.footer)
        encoder1.endStructure(descriptor)
    }
}
