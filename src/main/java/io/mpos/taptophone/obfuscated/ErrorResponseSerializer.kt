/*
 * Converts ErrorResponse to and from a five-element structure in which status, reason and message
 * are required and details and retry are optional. Decoding either reads all elements in order or
 * loops over indices, setting one bit per element found, and then builds the object, throwing
 * MissingFieldException for an absent required element. Encoding always writes the three required
 * elements and leaves out details and retry when they hold their defaults, unless the encoder asks
 * for defaults. Indices 0 to 4 must agree across the descriptor, childSerializers, deserialize and
 * serialize.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ErrorResponseSerializer : GeneratedSerializer<ErrorResponse> {
    /**
     * The count 5 must equal the number of addElement calls, and the order of those calls fixes
     * each element's index; true marks the element as optional in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.ErrorResponse", this, 5).also {
        it.addElement("status", false)
        it.addElement("reason", false)
        it.addElement("message", false)
        it.addElement("details", true)
        it.addElement("retry", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow descriptor index order, so swapping them would pair an element with the
        // wrong serializer; the nullable wrappers let details and retry accept an explicit null.
        return arrayOf(IntSerializer, StringSerializer, StringSerializer, ErrorDetailsSerializer.nullable, BooleanSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ErrorResponse {
        val serialDescriptor: SerialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)
        var reading: Boolean = true
        // Bit mask of the elements found in the input
        var seen: Int = 0
        // An Int cannot start as null, so bit 1 of the mask, not the value 0, shows whether status
        // was read.
        var status: Int = 0
        var reason: String? = null
        var message: String? = null
        var details: ErrorDetails? = null
        var retry: Boolean? = null
        // In the sequential path the decoder supplies every element in index order, so the mask is
        // set to 31, which is 1+2+4+8+16 with all five bits set.
        if (input.decodeSequentially()) {
            status = input.decodeIntElement(serialDescriptor, 0)
            reason = input.decodeStringElement(serialDescriptor, 1)
            message = input.decodeStringElement(serialDescriptor, 2)
            // The current value, still null here, is passed as the previous value for the element.
            details = input.decodeNullableSerializableElement(serialDescriptor, 3, ErrorDetailsSerializer, details)
            retry = input.decodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer, retry)
            seen = 31
        } else {
            while (reading) {
                // DECODE_DONE ends the structure. Any index other than 0 to 4 throws UnknownFieldException.
                val index: Int = input.decodeElementIndex(serialDescriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false
                } else if (index == 0) {
                    status = input.decodeIntElement(serialDescriptor, 0)
                    seen = seen or 1
                } else if (index == 1) {
                    reason = input.decodeStringElement(serialDescriptor, 1)
                    seen = seen or 2
                } else if (index == 2) {
                    message = input.decodeStringElement(serialDescriptor, 2)
                    seen = seen or 4
                } else if (index == 3) {
                    details = input.decodeNullableSerializableElement(serialDescriptor, 3, ErrorDetailsSerializer, details)
                    seen = seen or 8
                } else if (index == 4) {
                    retry = input.decodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer, retry)
                    seen = seen or 16
                } else {
                    throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure and must come after the last element is
        // read.
        input.endStructure(serialDescriptor)
        // The mask tells which elements were read. For example, 7 means only status, reason and
        // message were present, and retry takes its default; a missing required one throws.
        return ErrorResponse(
            if ((seen and 1) != 0) status else throw MissingFieldException("status", serialDescriptor.serialName),
            reason ?: throw MissingFieldException("reason", serialDescriptor.serialName),
            message ?: throw MissingFieldException("message", serialDescriptor.serialName),
            details, if ((seen and 16) != 0) retry else false,
        )
    }

    override fun serialize(encoder: Encoder, value: ErrorResponse) {
        val serialDescriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        output.encodeIntElement(serialDescriptor, 0, value.status)
        output.encodeStringElement(serialDescriptor, 1, value.reason)
        output.encodeStringElement(serialDescriptor, 2, value.message)
        // A null details is skipped by default, so an ErrorResponse with status 400, reason and
        // message but no details is written as three elements.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.details != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, ErrorDetailsSerializer, value.details)
        }
        // Only a retry of false is left out; true or null is written, and on reading, an absent
        // retry becomes false again.
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.retry != false) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer, value.retry)
        }
        output.endStructure(serialDescriptor)
    }
}
