/*
 * Serializes TapToPhoneTransaction with kotlinx serialization as two required elements, parameters
 * and receiptSettings, and hands each to its own serializer. Serialization writes element 0 and
 * then element 1 inside one structure. Deserialization reads both elements in fixed order when the
 * decoder allows sequential decoding. Otherwise it loops over element indices until the decoder
 * reports it is done. It builds the object only if both fields were found.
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
internal object TapToPhoneTransactionSerializer : GeneratedSerializer<TapToPhoneTransaction> {
    /**
     * The serial name and element order here define indices 0 and 1 as used in serialize and
     * deserialize, so reordering them changes the format.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.kic.mpoc.TapToPhoneTransaction", this, 2).apply {
            addElement("parameters", false)
            addElement("receiptSettings", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TransactionParametersSerializer, TapToPhoneReceiptSettingsSerializer)
    }

    override fun serialize(encoder: Encoder, value: TapToPhoneTransaction) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, TransactionParametersSerializer, value.parameters)
        output.encodeSerializableElement(descriptor, 1, TapToPhoneReceiptSettingsSerializer, value.receiptSettings)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TapToPhoneTransaction {
        val input = decoder.beginStructure(descriptor)
        var parameters: TapToPhoneTransactionParameters? = null
        var receiptSettings: TapToPhoneReceiptSettings? = null
        // Bit mask of the elements that were read
        var seen = 0
        // In sequential mode the decoder supplies the elements in order, so both are read directly
        // and the mask is set to 3 (bits 1 and 2).
        if (input.decodeSequentially()) { // sequential decoding protocol
            parameters = input.decodeSerializableElement(descriptor, 0, TransactionParametersSerializer, parameters)
            receiptSettings = input.decodeSerializableElement(descriptor, 1, TapToPhoneReceiptSettingsSerializer, receiptSettings)
            seen = 3
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    // DECODE_DONE ends the loop. With no elements at all, both fields stay null
                    // and the first check below throws for parameters.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        parameters = input.decodeSerializableElement(descriptor, 0, TransactionParametersSerializer, parameters)
                        seen = seen or 1
                    }
                    1 -> {
                        receiptSettings = input.decodeSerializableElement(descriptor, 1, TapToPhoneReceiptSettingsSerializer, receiptSettings)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // The fields may still be null here, and the mask says which were read. For example, seen
        // = 1 means receiptSettings never appeared, which throws MissingFieldException.
        return TapToPhoneTransaction(
            parameters ?: throw MissingFieldException("parameters", descriptor.serialName),
            receiptSettings ?: throw MissingFieldException("receiptSettings", descriptor.serialName),
        )
    }
}
