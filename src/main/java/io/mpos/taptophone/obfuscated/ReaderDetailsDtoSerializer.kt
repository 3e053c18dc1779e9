/*
 * Converts ReaderDetailsDto to and from any kotlinx.serialization format as a structure of two
 * required strings: serialNumber at index 0 and model at index 1. childSerializers, serialize and
 * deserialize all follow that index order, so reordering the elements means changing all of them
 * together.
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

/**
 * Generated serializer for [ReaderDetailsDto].
 */
@OptIn(InternalSerializationApi::class)
internal object ReaderDetailsDtoSerializer : GeneratedSerializer<ReaderDetailsDto> {
    /**
     * The count 2 must equal the number of addElement calls. The serial name string is what
     * formats and missing-field errors report.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.payment.ReaderDetailsDto", this, 2).apply {
                // false marks each element as required, so input lacking either one fails in
                // deserialize.
                addElement("serialNumber", false)
                addElement("model", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
    )

    override fun serialize(encoder: Encoder, value: ReaderDetailsDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.serialNumber)
        output.encodeStringElement(descriptor, 1, value.model)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ReaderDetailsDto {
        var decodedReaderSerialNumber: String? = null
        var decodedReaderModel: String? = null
        val input = decoder.beginStructure(descriptor)
        // For formats that read in declared order, both elements are read directly, index 0 and
        // then index 1.
        if (input.decodeSequentially()) {
             decodedReaderSerialNumber = input.decodeStringElement(descriptor, 0)
             decodedReaderModel = input.decodeStringElement(descriptor, 1)
        } else {
            var done = false
            while (!done) {
                // Input order may differ, for example model before serialNumber. Each index fills
                // its own variable, a repeated index overwrites the earlier value, and any index
                // other than 0 or 1 throws.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        decodedReaderSerialNumber = input.decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        decodedReaderModel = input.decodeStringElement(descriptor, 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // A null here means that element never appeared. The serialNumber check runs first, so
        // when both are absent the error names serialNumber.
        return ReaderDetailsDto(
                serialNumber = decodedReaderSerialNumber ?: throw MissingFieldException(descriptor.getElementName(0), descriptor.serialName),
                model = decodedReaderModel ?: throw MissingFieldException(descriptor.getElementName(1), descriptor.serialName),
            )
    }
}
