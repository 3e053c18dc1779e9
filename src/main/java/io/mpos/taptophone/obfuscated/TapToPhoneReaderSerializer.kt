/*
 * Encodes and decodes TapToPhoneReader as two required, non-null strings: type at index 0 and
 * serialNumber at index 1. serialize writes them in that order. deserialize reads them either
 * sequentially or by element index, then throws MissingFieldException for the first field that was
 * never read.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object TapToPhoneReaderSerializer : GeneratedSerializer<TapToPhoneReader> {
    /**
     * Formats identify the type by this serial name; neither element is optional, so both must
     * appear in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.kic.mpoc.TapToPhoneReader", this, 2).apply {
            addElement("type", isOptional = false)
            addElement("serialNumber", isOptional = false)
        }

    /**
     * Both children are plain strings, given in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: TapToPhoneReader) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.type)
        structuredEncoder.encodeStringElement(descriptor, 1, value.serialNumber)
        structuredEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TapToPhoneReader {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var type: String? = null
        var serialNumber: String? = null
        // Sequential mode guarantees both elements in index order, so each is read once with no
        // lookup.
        if (structuredDecoder.decodeSequentially()) {
            type = structuredDecoder.decodeStringElement(descriptor, 0)
            serialNumber = structuredDecoder.decodeStringElement(descriptor, 1)
        } else {
            // Each index the decoder reports is handled until DECODE_DONE. Order is free, a
            // repeated element overwrites the earlier value, and any index above 1 throws
            // UnknownFieldException.
            loop@ while (true) {
                when (val index = structuredDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> type = structuredDecoder.decodeStringElement(descriptor, 0)
                    1 -> serialNumber = structuredDecoder.decodeStringElement(descriptor, 1)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        structuredDecoder.endStructure(descriptor)
        // Null means a field never appeared; type is checked first, so input with neither field
        // reports only type as missing.
        return TapToPhoneReader(
            type = type ?: throw MissingFieldException("type", descriptor.serialName),
            serialNumber = serialNumber ?: throw MissingFieldException("serialNumber", descriptor.serialName),
        )
    }
}
