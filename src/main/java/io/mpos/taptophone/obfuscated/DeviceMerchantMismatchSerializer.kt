/*
 * Encodes and decodes DeviceMerchantMismatch as a structure of three elements: message, location
 * and reason, each an optional nullable string. serialize writes an element only when it is
 * non-null or the format asks for defaults. deserialize reads all three in order when the decoder
 * allows sequential decoding; otherwise it loops over element indices until DECODE_DONE. The
 * descriptor's index order (0 message, 1 location, 2 reason) ties together childSerializers, the
 * encode calls and the constructor arguments, so all of them must change together. The file
 * annotations allow use of internal serialization types such as GeneratedSerializer and
 * StringSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DeviceMerchantMismatchSerializer : GeneratedSerializer<DeviceMerchantMismatch> {
    /**
     * All three elements are marked optional, so input without any of them still decodes, leaving
     * the missing fields null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.ErrorDetails.DeviceMerchantMismatch", this, 3).apply {
            addElement("message", isOptional = true)
            addElement("location", isOptional = true)
            addElement("reason", isOptional = true)
        }

    /**
     * There is one serializer per descriptor element, in the same index order, and each is
     * nullable to match the property types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: DeviceMerchantMismatch,
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the format force nulls to be written. Otherwise a null
        // field is left out; for example, message null and location "x" writes only location.
        var shouldEncode = composite.shouldEncodeElementDefault(descriptor, 0)
        if (shouldEncode || value.message != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.message)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 1)
        if (shouldEncode || value.location != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.location)
        }
        shouldEncode = composite.shouldEncodeElementDefault(descriptor, 2)
        if (shouldEncode || value.reason != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.reason)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceMerchantMismatch {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements read; a field not read keeps null, its default
        var seen = 0
        var message: String? = null
        var location: String? = null
        var reason: String? = null
        // In sequential mode the format supplies every element in index order, so no indices are
        // read. The value 7 sets bits 0, 1 and 2, one for each field.
        if (composite.decodeSequentially()) {
            message = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            location = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            reason = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            seen = 7
        } else {
            var continueLoop = true
            while (continueLoop) {
                // Elements may arrive in any order or more than once; the current value is passed
                // as the previous one. An index outside 0..2 throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> continueLoop = false
                    0 -> {
                        message = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, message)
                        seen = seen or 1
                    }
                    1 -> {
                        location = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, location)
                        seen = seen or 2
                    }
                    2 -> {
                        reason = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, reason)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow descriptor index order.
        return DeviceMerchantMismatch(message, location, reason)
    }
}
