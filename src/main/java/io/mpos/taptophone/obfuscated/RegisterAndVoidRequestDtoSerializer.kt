/*
 * Converts RegisterAndVoidRequestDto to and from kotlinx.serialization formats as three elements:
 * a transaction, an optional androidKicTransaction and readerDetails, each handled by its own
 * nested DTO serializer. The descriptor from init assigns them indices 0 to 2, and
 * childSerializers, serialize and deserialize all rely on that numbering. Encoding leaves out a
 * null androidKicTransaction unless the format asks for defaults. Decoding accepts the elements in
 * order or in any order and requires only transaction and readerDetails.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RegisterAndVoidRequestDtoSerializer : GeneratedSerializer<RegisterAndVoidRequestDto> {
    override val descriptor: SerialDescriptor

    init {
        // The count of 3 has to match the addElement calls; only androidKicTransaction is flagged
        // optional, since an absent one is left null on decoding.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "io.mpos.taptophone.internal.gateways.server.payment.RegisterAndVoidRequestDto",
            this,
            3
        )
        serialDescriptor.addElement("transaction", false)
        serialDescriptor.addElement("androidKicTransaction", true)
        serialDescriptor.addElement("readerDetails", false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 gets the nullable form of the nested serializer so that an explicit null can be
        // decoded; indices 0 and 2 use the non-null serializers.
        val nullableKicTransaction = KicTransactionDetailsDtoSerializer.nullable
        return arrayOf<KSerializer<*>>(
            TransactionDetailsDtoSerializer,
            nullableKicTransaction,
            ReaderDetailsDtoSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: RegisterAndVoidRequestDto) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        output.encodeSerializableElement(serialDescriptor, 0, TransactionDetailsDtoSerializer, value.transaction)
        // androidKicTransaction is only written when it is set
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.androidKicTransaction != null) {
            // The nullable encode call lets a null value be written when the format encodes
            // defaults, which a plain serializable element call could not accept.
            output.encodeNullableSerializableElement(
                serialDescriptor, 1, KicTransactionDetailsDtoSerializer, value.androidKicTransaction
            )
        }
        output.encodeSerializableElement(serialDescriptor, 2, ReaderDetailsDtoSerializer, value.readerDetails)
        output.endStructure(serialDescriptor)
    }

    override fun deserialize(decoder: Decoder): RegisterAndVoidRequestDto {
        val serialDescriptor = descriptor
        var decoding = true
        var seen = 0
        var transaction: TransactionDetailsDto? = null
        var androidKicTransaction: KicTransactionDetailsDto? = null
        var readerDetails: ReaderDetailsDto? = null
        val input = decoder.beginStructure(serialDescriptor)
        // When the decoder supports sequential reading, all three elements arrive in index order,
        // with element 1 read through the nullable decoder.
        if (input.decodeSequentially()) {
            transaction = input.decodeSerializableElement(
                serialDescriptor, 0, TransactionDetailsDtoSerializer, transaction
            )
            androidKicTransaction = input.decodeNullableSerializableElement(
                serialDescriptor, 1, KicTransactionDetailsDtoSerializer, androidKicTransaction
            )
            readerDetails = input.decodeSerializableElement(
                serialDescriptor, 2, ReaderDetailsDtoSerializer, readerDetails
            )
            seen = 7
        } else {
            while (decoding) {
                // Each reported index fills one field; any index outside 0 to 2 throws
                // UnknownFieldException, and DECODE_DONE ends the loop.
                when (val index = input.decodeElementIndex(serialDescriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        transaction = input.decodeSerializableElement(
                            serialDescriptor, 0, TransactionDetailsDtoSerializer, transaction
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        androidKicTransaction = input.decodeNullableSerializableElement(
                            serialDescriptor, 1, KicTransactionDetailsDtoSerializer, androidKicTransaction
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        readerDetails = input.decodeSerializableElement(
                            serialDescriptor, 2, ReaderDetailsDtoSerializer, readerDetails
                        )
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the null checks below, so a missing required element is
        // reported only after the whole input has been consumed.
        input.endStructure(serialDescriptor)
        // For example, input without androidKicTransaction gives seen = 5, and the field stays
        // null; a missing transaction or readerDetails throws MissingFieldException.
        return RegisterAndVoidRequestDto(
            transaction ?: throw MissingFieldException("transaction", serialDescriptor.serialName),
            androidKicTransaction,
            readerDetails ?: throw MissingFieldException("readerDetails", serialDescriptor.serialName),
        )
    }
}
