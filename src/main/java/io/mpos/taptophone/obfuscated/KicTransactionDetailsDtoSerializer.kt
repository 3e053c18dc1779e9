/*
 * Encodes and decodes KicTransactionDetailsDto as a structure of five elements. finalStatus is a
 * required non-null string, thinclientStatusCode is a required but nullable Int, and
 * transactionState, messageId and errorCode are optional nullable strings. serialize always writes
 * the two required elements and writes an optional one only if it is non-null or the format asks
 * for defaults. deserialize fills local variables, either sequentially or through an index loop,
 * and records each element read in a bit mask. After endStructure it checks the required fields
 * and builds the object, so descriptor index order must match childSerializers, the encode calls
 * and the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object KicTransactionDetailsDtoSerializer : GeneratedSerializer<KicTransactionDetailsDto> {
    /**
     * Elements 0 and 1 are not optional, which is why deserialize throws when they are absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.payment.KicTransactionDetailsDto", this, 5).apply {
            addElement("finalStatus", isOptional = false)
            addElement("thinclientStatusCode", isOptional = false)
            addElement("transactionState", isOptional = true)
            addElement("messageId", isOptional = true)
            addElement("errorCode", isOptional = true)
        }

    /**
     * This is in descriptor index order. Only finalStatus uses a non-nullable serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: KicTransactionDetailsDto,
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Required elements are written whatever their value, so a null thinclientStatusCode
        // appears as an explicit null rather than being dropped.
        composite.encodeStringElement(descriptor, 0, value.finalStatus)
        composite.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.thinclientStatusCode)
        // Optional elements follow the same rule as elsewhere: written only when non-null or when
        // the format encodes defaults.
        var shouldEncode = composite.shouldEncodeElementDefault(descriptor, 2)
        if (shouldEncode || value.transactionState != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.transactionState)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 3)
        if (shouldEncode || value.messageId != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.messageId)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 4)
        if (shouldEncode || value.errorCode != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.errorCode)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): KicTransactionDetailsDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements read; a missing required one throws, the optional ones keep null
        var seen = 0
        var finalStatus: String? = null
        var thinclientStatusCode: Int? = null
        var transactionState: String? = null
        var messageId: String? = null
        var errorCode: String? = null
        // In sequential mode every element is read in order. The value 31 sets bits 0 through 4,
        // one for each of the five fields.
        if (composite.decodeSequentially()) {
            finalStatus = composite.decodeStringElement(descriptor, 0)
            thinclientStatusCode = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer, null)
            transactionState = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            messageId = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
            errorCode = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            seen = 31
        } else {
            var continueLoop = true
            while (continueLoop) {
                // Indices can come in any order. An index outside 0..4 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> continueLoop = false
                    0 -> {
                        finalStatus = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        thinclientStatusCode = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer, thinclientStatusCode)
                        seen = seen or 2
                    }
                    2 -> {
                        transactionState = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, transactionState)
                        seen = seen or 4
                    }
                    3 -> {
                        messageId = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, messageId)
                        seen = seen or 8
                    }
                    4 -> {
                        errorCode = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, errorCode)
                        // 0x10 is bit 4, for errorCode, the fifth element.
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow descriptor index order, and clear bits 1 or 2 in seen mark a missing
        // required field, which throws MissingFieldException.
        return KicTransactionDetailsDto(
            finalStatus ?: throw MissingFieldException("finalStatus", descriptor.serialName),
            if ((seen and 2) != 0) thinclientStatusCode else throw MissingFieldException("thinclientStatusCode", descriptor.serialName),
            transactionState, messageId, errorCode,
        )
    }
}
