/*
 * Converts an EnrollmentPubKeyResponse to and from six string elements through
 * kotlinx.serialization: crv, kid, kty, use, x and y, at indexes 0 to 5. Every element is optional
 * and defaults to an empty string. serialize omits an empty value unless the format asks for
 * defaults, and deserialize fills any absent element with "". The serial names map onto
 * differently named properties (crv to curve, kid to keyId, kty to keyType, use to usage, x to
 * xCoordinate, y to yCoordinate). Element order must therefore match across the descriptor,
 * childSerializers and both methods.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object EnrollmentPubKeyResponseSerializer : GeneratedSerializer<EnrollmentPubKeyResponse> {
    /**
     * Because all six elements are marked optional, no input raises MissingFieldException here; an
     * empty object decodes to a response holding six empty strings.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.EnrollmentPubKeyResponse", this, 6).apply {
        addElement("crv", true)
        addElement("kid", true)
        addElement("kty", true)
        addElement("use", true)
        addElement("x", true)
        addElement("y", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One StringSerializer per element, in descriptor order.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer);
    }

    override fun serialize(encoder: Encoder, value: EnrollmentPubKeyResponse) {
        value.run {
            val output = encoder.beginStructure(descriptor)
            // Example: if curve is "" and the format skips defaults, no crv element is written,
            // and decoding that output gives "" back for curve.
            if (output.shouldEncodeElementDefault(descriptor, 0) || curve != "") {
                output.encodeStringElement(descriptor, 0, curve)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || keyId != "") {
                output.encodeStringElement(descriptor, 1, keyId)
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || keyType != "") {
                output.encodeStringElement(descriptor, 2, keyType)
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || usage != "") {
                output.encodeStringElement(descriptor, 3, usage)
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || xCoordinate != "") {
                output.encodeStringElement(descriptor, 4, xCoordinate)
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || yCoordinate != "") {
                output.encodeStringElement(descriptor, 5, yCoordinate)
            }
            output.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): EnrollmentPubKeyResponse {
        var keyType: String? = null
        // Bits 1, 2, 4, 8, 16 and 32 mark indexes 0 through 5 as read; the returned object depends
        // only on the nullable locals.
        var seenBits: Int
        var keyId: String? = null
        var curve: String? = null
        var xCoordinate: String? = null
        var yCoordinate: String? = null
        var usage: String? = null

        val input = decoder.beginStructure(descriptor)
        // The sequential path reads all six elements in descriptor order without looking up
        // indexes.
        if (input.decodeSequentially()) {
            curve = input.decodeStringElement(descriptor, 0)
            seenBits = 0 or 1
            keyId = input.decodeStringElement(descriptor, 1)
            seenBits = seenBits or 2
            keyType = input.decodeStringElement(descriptor, 2)
            seenBits = seenBits or 4
            usage = input.decodeStringElement(descriptor, 3)
            seenBits = seenBits or 8
            xCoordinate = input.decodeStringElement(descriptor, 4)
            seenBits = seenBits or 16
            yCoordinate = input.decodeStringElement(descriptor, 5)
            seenBits = seenBits or 32
        }
        else {
            seenBits = 0
            var decoding = true
            while (decoding) {
                // On the indexed path, elements may come in any order, a repeated index overwrites
                // the earlier value, and an index outside 0 to 5 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        curve = input.decodeStringElement(descriptor, 0)
                        seenBits = seenBits or 1
                    }
                    1 -> {
                        keyId = input.decodeStringElement(descriptor, 1)
                        seenBits = seenBits or 2
                    }
                    2 -> {
                        keyType = input.decodeStringElement(descriptor, 2)
                        seenBits = seenBits or 4
                    }
                    3 -> {
                        usage = input.decodeStringElement(descriptor, 3)
                        seenBits = seenBits or 8
                    }
                    4 -> {
                        xCoordinate = input.decodeStringElement(descriptor, 4)
                        seenBits = seenBits or 16
                    }
                    5 -> {
                        yCoordinate = input.decodeStringElement(descriptor, 5)
                        seenBits = seenBits or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Constructor arguments follow descriptor order (curve, keyId, keyType, usage, x, y), not
        // the order in which the locals are declared.
        return EnrollmentPubKeyResponse(curve ?: "", keyId ?: "", keyType ?: "", usage ?: "", xCoordinate ?: "", yCoordinate ?: "")
    }

}
