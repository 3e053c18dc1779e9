/*
 * Converts DeviceDetails to and from a structure of two strings: serialNo at index 0 and
 * hardwareRevision at index 1. serialize writes both strings in index order. deserialize either
 * reads them in a fixed sequence or asks the decoder for each next index, and it records each
 * element it sees as a bit in a mask. The indices used in both methods must match the order in
 * which elements are added to the descriptor.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DetailsSerializer : GeneratedSerializer<DeviceDetails> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "io.mpos.taptophone.internal.gateways.server.enrollment.deviceselection.Details",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        // The order of addition fixes the indices, so serialNo is 0 and hardwareRevision is 1;
        // both are marked required.
        addElement("serialNo", isOptional = false)
        addElement("hardwareRevision", isOptional = false)
    }

    /**
     * One serializer for each element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer)

    override fun serialize(encoder: Encoder, value: DeviceDetails) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.serialNo)
        composite.encodeStringElement(descriptor, 1, value.hardwareRevision)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceDetails {
        // one bit per decoded element
        var seenMask = 0
        var serialNo: String? = null
        var hardwareRevision: String? = null

        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // On the sequential path both elements are read in index order without index lookups, so
        // both bits are set at once: 3 is 1 or 2.
        if (composite.decodeSequentially()) { // typed decoder can have an optimized path for sequential case
            serialNo =
                composite.decodeStringElement(descriptor = descriptor, index = 0)
            hardwareRevision =
                composite.decodeStringElement(descriptor = descriptor, index = 1)
            seenMask = 3
        } else {
            while (true) {
                // Elements may arrive in any order, a repeated index overwrites the earlier value,
                // and any index other than 0 or 1 throws.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        serialNo =
                            composite.decodeStringElement(descriptor = descriptor, index = 0)
                        seenMask = seenMask or 1
                    }

                    1 -> {
                        hardwareRevision =
                            composite.decodeStringElement(descriptor = descriptor, index = 1)
                        seenMask = seenMask or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // The mask is passed with the values, and a value stays null if its element was never
        // decoded; for example, seeing only hardwareRevision gives mask 2 and a null serialNo.
        return DeviceDetails(
            seenMask,
            serialNo,
            hardwareRevision
        )
    }
}
