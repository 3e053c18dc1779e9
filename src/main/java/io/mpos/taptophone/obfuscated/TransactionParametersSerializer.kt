/*
 * Converts TapToPhoneTransactionParameters to and from kotlinx.serialization as a structure with
 * seven elements. Element indices 0 to 6 tie the descriptor, childSerializers, serialize and
 * deserialize together, so the order must match in all four. serialize always writes the four
 * required elements. It writes tip, metadata and account verification only when they are set or
 * when the format asks for defaults. deserialize accepts elements either in sequence or in any
 * order, records which ones arrived in a bit mask, and throws for missing required ones.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Serializer for [TapToPhoneTransactionParameters]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object TransactionParametersSerializer : GeneratedSerializer<TapToPhoneTransactionParameters> {

    /**
     * The element count 7 must match the number of addElement calls below. The serial name is what
     * MissingFieldException reports.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.mpos.taptophone.internal.gateways.kic.mpoc.TapToPhoneTransactionParameters",
        this,
        7,
    ).apply {
        // The boolean marks an element optional, so indices 3, 4 and 6 may be absent from the
        // input. Indices 0, 1, 2 and 5 are required and checked at the end of deserialize.
        addElement("subject", false)
        addElement("customIdentifier", false)
        addElement("isAutoCapture", false)
        addElement("includedTipAmount", true)
        addElement("metadata", true)
        addElement("isTipAdjustable", false)
        addElement("isAccountVerification", true)
    }

    /**
     * The array is listed in element order. Indices 3 and 4 reuse the class's own child
     * serializers wrapped in nullable, because tip and metadata may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = TapToPhoneTransactionParameters.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            (serializers[3] as KSerializer<TipAmount>).nullable,
            (serializers[4] as KSerializer<Map<String, String>>).nullable,
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    override fun serialize(encoder: Encoder, value: TapToPhoneTransactionParameters) {
        val output = encoder.beginStructure(descriptor)
        val serializers = TapToPhoneTransactionParameters.childSerializers
        // Required elements are written on every call, whatever their value.
        output.encodeStringElement(descriptor, 0, value.subject)
        output.encodeStringElement(descriptor, 1, value.customIdentifier)
        output.encodeBooleanElement(descriptor, 2, value.isAutoCapture)
        // Optional elements are only written when they differ from their defaults
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.includedTipAmount != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                serializers[3] as KSerializer<TipAmount>,
                value.includedTipAmount,
            )
        }
        // With default encoding off, a null metadata is left out entirely, and decoding then keeps
        // its initial null.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.metadata != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                serializers[4] as KSerializer<Map<String, String>>,
                value.metadata,
            )
        }
        output.encodeBooleanElement(descriptor, 5, value.isTipAdjustable)
        // With default encoding off, true is written and false is omitted. An omitted value
        // decodes as false because deserialize starts the variable at false.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.isAccountVerification) {
            output.encodeBooleanElement(descriptor, 6, value.isAccountVerification)
        }
        // Must come after every element write to close the structure opened by beginStructure.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TapToPhoneTransactionParameters {
        val input = decoder.beginStructure(descriptor)
        val serializers = TapToPhoneTransactionParameters.childSerializers
        // The starting values are what absent optional elements keep. The required strings stay
        // null until read, so their absence can be detected.
        var subject: String? = null
        var customIdentifier: String? = null
        var isAutoCapture = false
        var includedTipAmount: TipAmount? = null
        var metadata: Map<String, String>? = null
        var isTipAdjustable = false
        var isAccountVerification = false
        // Bit mask of the elements that were read
        var seen = 0
        // decodeSequentially returns true only for formats that deliver every element in index
        // order. All seven are then read, and seen is set to 127 (binary 1111111, bits 0 to 6),
        // marking each one present.
        if (input.decodeSequentially()) {
            subject = input.decodeStringElement(descriptor, 0)
            customIdentifier = input.decodeStringElement(descriptor, 1)
            isAutoCapture = input.decodeBooleanElement(descriptor, 2)
            // The current null is passed as the previous value, as the
            // decodeNullableSerializableElement call expects.
            includedTipAmount = input.decodeNullableSerializableElement(
                descriptor,
                3,
                serializers[3] as KSerializer<TipAmount?>,
                includedTipAmount,
            )
            metadata = input.decodeNullableSerializableElement(
                descriptor,
                4,
                serializers[4] as KSerializer<Map<String, String>?>,
                metadata,
            )
            isTipAdjustable = input.decodeBooleanElement(descriptor, 5)
            isAccountVerification = input.decodeBooleanElement(descriptor, 6)
            seen = 127
        } else {
            var decoding = true
            while (decoding) {
                // Indices can arrive in any order. Each one sets bit 1 shl index, for example
                // index 5 sets 0x20. An index outside 0 to 6 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    // DECODE_DONE is the only way out of the loop.
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        subject = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        customIdentifier = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        isAutoCapture = input.decodeBooleanElement(descriptor, 2)
                        seen = seen or 4
                    }
                    // A repeated index overwrites the earlier value; for 3 and 4 that earlier
                    // value is passed in as the previous value.
                    3 -> {
                        includedTipAmount = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            serializers[3] as KSerializer<TipAmount?>,
                            includedTipAmount,
                        )
                        // Bits for optional elements are set but never checked below, since absent
                        // optional elements just keep their starting values.
                        seen = seen or 0x8
                    }
                    4 -> {
                        metadata = input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            serializers[4] as KSerializer<Map<String, String>?>,
                            metadata,
                        )
                        seen = seen or 0x10
                    }
                    5 -> {
                        isTipAdjustable = input.decodeBooleanElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        isAccountVerification = input.decodeBooleanElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure after all elements have been consumed and before the required-field
        // checks build the result.
        input.endStructure(descriptor)
        // subject and customIdentifier may still be null here if they were absent, and the mask
        // tells an absent boolean from a false one: each absent required element throws.
        return TapToPhoneTransactionParameters(
            subject ?: throw MissingFieldException("subject", descriptor.serialName),
            customIdentifier ?: throw MissingFieldException("customIdentifier", descriptor.serialName),
            if ((seen and 4) != 0) isAutoCapture else throw MissingFieldException("isAutoCapture", descriptor.serialName),
            includedTipAmount,
            metadata,
            if ((seen and 0x20) != 0) isTipAdjustable else throw MissingFieldException("isTipAdjustable", descriptor.serialName),
            isAccountVerification,
        )
    }
}
