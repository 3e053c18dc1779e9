/*
 * Converts FinalizeTransactionDto to and from a kotlinx.serialization structure with a single
 * element, paymentDetails at index 0, handled by PaymentDetailsDtoSerializer. Formats read and
 * write the descriptor's serial name and element name, and the index used by serialize and
 * deserialize must match it. Decoding fails unless paymentDetails appears in the input.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object FinalizeTransactionDtoSerializer : GeneratedSerializer<FinalizeTransactionDto> {
    /**
     * The single element is marked non-optional (false), and the count 1 matches the one
     * addElement call.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.payment.FinalizeTransactionDto", this, 1).apply {
        addElement("paymentDetails", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PaymentDetailsDtoSerializer
        )
    }

    /**
     * The one element is written between beginStructure and endStructure, at index 0 as the
     * descriptor assigns it.
     */
    override fun serialize(encoder: Encoder, value: FinalizeTransactionDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, PaymentDetailsDtoSerializer, value.paymentDetails)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FinalizeTransactionDto {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements found in the input
        var seen = 0
        var paymentDetails: PaymentDetailsDto? = null
        // With a format that promises declaration order, the lone element is read at index 0
        // without asking the decoder for indices.
        if (input.decodeSequentially()) {
            paymentDetails = input.decodeSerializableElement(descriptor, 0, PaymentDetailsDtoSerializer, paymentDetails)
            seen = 1
        } else {
            loop@ while (true) {
                val elementIndex = input.decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        paymentDetails = input.decodeSerializableElement(
                            descriptor,
                            0,
                            PaymentDetailsDtoSerializer,
                            paymentDetails
                        )
                        // The mask is assigned rather than ORed because 1 is its only bit; a
                        // repeated key is decoded again with the earlier value passed in as
                        // previousValue.
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        // DECODE_DONE is the decoder's end-of-object marker; any other index throws
                        // UnknownFieldException.
                        break@loop
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // The structure is closed before the presence check, so an empty object such as {} is read
        // fully and then rejected.
        input.endStructure(descriptor)
        // A mask of 0 means paymentDetails was absent, which throws MissingFieldException.
        return FinalizeTransactionDto(paymentDetails ?: throw MissingFieldException("paymentDetails", descriptor.serialName))
    }
}
