/*
 * Converts PaymentDetailsDto to and from a structure with kotlinx.serialization. The structure has
 * one required element, customerVerification, which is handed to CustomerVerificationDtoSerializer
 * in both directions. The descriptor places that element at index 0, and serialize, deserialize
 * and childSerializers all assume that single index, so they must change together with the
 * descriptor.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PaymentDetailsDtoSerializer: GeneratedSerializer<PaymentDetailsDto> {
    /**
     * The serial name and the element count of 1 fix the structure's shape; false marks
     * customerVerification as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.payment.PaymentDetailsDto", this, 1).apply {
            addElement("customerVerification", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CustomerVerificationDtoSerializer)
    }

    override fun serialize(encoder: Encoder, value: PaymentDetailsDto) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, CustomerVerificationDtoSerializer, value.customerVerification)
        }
    }

    override fun deserialize(decoder: Decoder): PaymentDetailsDto {
        var customerVerification: CustomerVerificationDto? = null
        decoder.decodeStructure(descriptor) {
            // When the format reports that elements arrive in order, index 0 is read directly
            // without asking for indices.
            if (decodeSequentially()) {
                customerVerification =
                    decodeSerializableElement(descriptor, 0, CustomerVerificationDtoSerializer, customerVerification)
            } else {
                while (true) {
                    // Otherwise indices are read until DECODE_DONE, and any index other than 0
                    // throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> customerVerification =
                            decodeSerializableElement(descriptor, 0, CustomerVerificationDtoSerializer, customerVerification)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // If the input had no customerVerification element, the variable is still null and the !!
        // throws here.
        return PaymentDetailsDto(customerVerification!!)
    }
}
