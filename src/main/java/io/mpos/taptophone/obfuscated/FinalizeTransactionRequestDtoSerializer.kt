/*
 * Converts FinalizeTransactionRequestDto, a wrapper around one required transaction element, to
 * and from kotlinx.serialization formats, handing the nested object to
 * FinalizeTransactionDtoSerializer. Decoding accepts sequential or indexed input and sets a
 * one-bit mask before building the DTO.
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

@OptIn(InternalSerializationApi::class)
internal object FinalizeTransactionRequestDtoSerializer : GeneratedSerializer<FinalizeTransactionRequestDto> {

    /**
     * The single element is not optional, so an absent transaction fails decoding instead of
     * taking a default.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.payment.FinalizeTransactionRequestDto", this, 1)
            .apply {
                addElement("transaction", false)
            }

    /**
     * Index 0 of this array must match the transaction element declared in the descriptor.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(FinalizeTransactionDtoSerializer)

    public override fun serialize(encoder: Encoder, `value`: FinalizeTransactionRequestDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // The transaction is always written, since the element has no default to compare against.
        output.encodeSerializableElement(descriptor = desc, index = 0, serializer = FinalizeTransactionDtoSerializer, value = value.transaction)
        output.endStructure(desc)
    }

    public override fun deserialize(decoder: Decoder): FinalizeTransactionRequestDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit 0x1 is set on decoding, but the result depends only on the null check of
        // decodedTransaction.
        var bitMask0 = 0
        var decodedTransaction: FinalizeTransactionDto? = null
        // Sequential mode reads index 0 directly; otherwise the loop below runs until DECODE_DONE.
        if (input.decodeSequentially()) {
            decodedTransaction = input.decodeSerializableElement(descriptor = desc, index = 0, deserializer = FinalizeTransactionDtoSerializer, previousValue = decodedTransaction)
            bitMask0 = bitMask0 or 0x1
        } else {
            // A repeated transaction key passes the earlier value as previousValue, and any index
            // other than 0 throws UnknownFieldException.
            while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        decodedTransaction = input.decodeSerializableElement(descriptor = desc, index = 0, deserializer = FinalizeTransactionDtoSerializer, previousValue = decodedTransaction)
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure before the DTO is built from the value.
        input.endStructure(desc)
        // A missing required field is reported by name
        return FinalizeTransactionRequestDto(decodedTransaction ?: throw MissingFieldException("transaction", desc.serialName))
    }
}
