/*
 * Converts CreateRandomUniqueDeviceIdResponse to and from any kotlinx.serialization format as a
 * structure with one required string element, readerSerial, at index 0. The descriptor fixes that
 * name and index. serialize and deserialize both address the element by index 0, between
 * beginStructure and endStructure.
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
 * Generated serializer for [CreateRandomUniqueDeviceIdResponse].
 */
@OptIn(InternalSerializationApi::class)
internal object CreateRandomUniqueDeviceIdResponseSerializer : GeneratedSerializer<CreateRandomUniqueDeviceIdResponse> {
    /**
     * The serial name string, not this object's package, is what formats and the
     * MissingFieldException message report. The count 1 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.deviceselection.CreateRandomUniqueDeviceIdResponse", this, 1).apply {
                // false marks the element as not optional, so input without it fails in
                // deserialize.
                addElement("readerSerial", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
    )

    override fun serialize(encoder: Encoder, value: CreateRandomUniqueDeviceIdResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.readerSerial)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CreateRandomUniqueDeviceIdResponse {
        var decodedReaderSerial: String? = null
        val input = decoder.beginStructure(descriptor)
        // When the format reads elements in declared order, element 0 is read directly with no
        // index lookup.
        if (input.decodeSequentially()) {
             decodedReaderSerial = input.decodeStringElement(descriptor, 0)
        } else {
            var done = false
            while (!done) {
                // Indices arrive in input order until DECODE_DONE. A repeated index 0 overwrites
                // the earlier value, and any other index throws.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        decodedReaderSerial = input.decodeStringElement(descriptor, 0)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        return CreateRandomUniqueDeviceIdResponse(
                readerSerial = decodedReaderSerial ?: throw MissingFieldException(descriptor.getElementName(0), descriptor.serialName),
            )
    }
}
