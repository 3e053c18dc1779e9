/*
 * Converts ReaderMessageDto to and from any kotlinx.serialization format by hand, as a structure
 * of five elements: metricsType, readerModel, serialNumber, messageType and message. The
 * descriptor built in init fixes the element names, their indices and which one is optional, and
 * childSerializers, serialize and deserialize all refer to elements by those same indices.
 * Serialization writes the elements in index order. Deserialization either reads them in order or
 * loops over whatever indices the decoder reports, then builds the object, filling an absent
 * metricsType with MESSAGE.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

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
import kotlinx.serialization.serializer

internal object ReaderMessageDtoSerializer : GeneratedSerializer<ReaderMessageDto> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name is the DTO's fully qualified name, and the element count of 5 must equal
        // the number of addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "io.mpos.taptophone.internal.gateways.server.metrics.ReaderMessageDto",
            this,
            5
        )
        // The boolean marks an element optional; only metricsType is, which matches the MESSAGE
        // default used in serialize and deserialize, so the other four must be present in any
        // input.
        serialDescriptor.addElement("metricsType", true)
        serialDescriptor.addElement("readerModel", false)
        serialDescriptor.addElement("serialNumber", false)
        serialDescriptor.addElement("messageType", false)
        serialDescriptor.addElement("message", false)
        descriptor = serialDescriptor
    }

    /**
     * Returns one serializer per element in descriptor index order; elements 2 to 4 are plain
     * non-null strings, so they share the string serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Indices 0 and 1 take the serializers of the metricsType and readerModel enums.
        val serializers = arrayOf(serializer<EnrollmentStatus>(), serializer<ReaderModel>())
        return arrayOf<KSerializer<*>>(
            serializers[0],
            serializers[1],
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: ReaderMessageDto) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        val serializers = arrayOf(serializer<EnrollmentStatus>(), serializer<ReaderModel>())
        // metricsType is only written when it differs from its default value
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.metricsType != EnrollmentStatus.MESSAGE) {
            // For example, with a format that does not encode defaults, a value whose metricsType
            // is MESSAGE produces only elements 1 to 4, and decoding that output restores MESSAGE.
            output.encodeSerializableElement(
                serialDescriptor, 0, serializers[0] as KSerializer<EnrollmentStatus>, value.metricsType
            )
        }
        output.encodeSerializableElement(
            serialDescriptor, 1, serializers[1] as KSerializer<ReaderModel>, value.readerModel
        )
        // The three strings are non-null, so they are written directly with no nullable wrapper.
        output.encodeStringElement(serialDescriptor, 2, value.serialNumber)
        output.encodeStringElement(serialDescriptor, 3, value.messageType)
        output.encodeStringElement(serialDescriptor, 4, value.message)
        output.endStructure(serialDescriptor)
    }

    override fun deserialize(decoder: Decoder): ReaderMessageDto {
        val serialDescriptor = descriptor
        var decoding = true
        var seen = 0
        var metricsType: EnrollmentStatus? = null
        var readerModel: ReaderModel? = null
        var serialNumber: String? = null
        var messageType: String? = null
        var message: String? = null
        val input = decoder.beginStructure(serialDescriptor)
        val serializers = arrayOf(serializer<EnrollmentStatus>(), serializer<ReaderModel>())
        // decodeSequentially is true only for decoders that deliver every element in descriptor
        // order, so this branch reads all five without asking for indices.
        if (input.decodeSequentially()) {
            metricsType = input.decodeSerializableElement(
                serialDescriptor, 0, serializers[0] as KSerializer<EnrollmentStatus>, metricsType
            )
            readerModel = input.decodeSerializableElement(
                serialDescriptor, 1, serializers[1] as KSerializer<ReaderModel>, readerModel
            )
            serialNumber = input.decodeStringElement(serialDescriptor, 2)
            messageType = input.decodeStringElement(serialDescriptor, 3)
            message = input.decodeStringElement(serialDescriptor, 4)
            seen = 31
        } else {
            // Otherwise the decoder reports one element index per call, in any order, until
            // DECODE_DONE; an index seen twice simply overwrites the earlier value.
            while (decoding) {
                when (val index = input.decodeElementIndex(serialDescriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        metricsType = input.decodeSerializableElement(
                            serialDescriptor, 0, serializers[0] as KSerializer<EnrollmentStatus>, metricsType
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        readerModel = input.decodeSerializableElement(
                            serialDescriptor, 1, serializers[1] as KSerializer<ReaderModel>, readerModel
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        serialNumber = input.decodeStringElement(serialDescriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        messageType = input.decodeStringElement(serialDescriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        message = input.decodeStringElement(serialDescriptor, 4)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure follows the last read so the decoder can finish the structure, and it runs
        // before any MissingFieldException below is raised.
        input.endStructure(serialDescriptor)
        // An element absent from the input stays null and its bit stays 0. For example, input
        // without metricsType gives seen = 30 and the default MESSAGE; any other absent one throws.
        return ReaderMessageDto(
            metricsType ?: EnrollmentStatus.MESSAGE,
            readerModel ?: throw MissingFieldException("readerModel", serialDescriptor.serialName),
            serialNumber ?: throw MissingFieldException("serialNumber", serialDescriptor.serialName),
            messageType ?: throw MissingFieldException("messageType", serialDescriptor.serialName),
            message ?: throw MissingFieldException("message", serialDescriptor.serialName),
        )
    }
}
