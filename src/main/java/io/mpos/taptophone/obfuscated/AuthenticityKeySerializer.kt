/*
 * Converts an AuthenticityKeyHolder to and from a two-element structure through
 * kotlinx.serialization, with keyRef at index 0 and keyFun at index 1. serialize always writes
 * keyRef, and writes keyFun only when it differs from "AUTHENTICITY" or the format asks for
 * defaults. deserialize accepts the fields in either order and restores that default when keyFun
 * is absent. The element indexes in the descriptor must stay in step with the indexes that both
 * methods pass to the encoder and decoder.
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object AuthenticityKeySerializer : GeneratedSerializer<AuthenticityKeyHolder> {
    /**
     * The second argument to addElement marks an element as optional, so only keyFun may be absent
     * from the input; the serial name appears in the MissingFieldException raised for a missing
     * keyRef.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.AuthenticityKey", this, 2).apply {
        addElement("keyRef", false)
        addElement("keyFun", true)
    }

    /**
     * Array order must match the descriptor: KeyRefSerializer for index 0 and StringSerializer for
     * index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(KeyRefSerializer, StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: AuthenticityKeyHolder) {
        value.run {
            val output = encoder.beginStructure(descriptor)
            output.encodeSerializableElement(descriptor, 0, KeyRefSerializer, keyRef)
            // Example: with keyFun "AUTHENTICITY" and a format that skips defaults, the output
            // holds only keyRef, and decoding it yields "AUTHENTICITY" again.
            if (output.shouldEncodeElementDefault(descriptor, 1) || keyFun != "AUTHENTICITY") {
                output.encodeStringElement(descriptor, 1, keyFun)
            }
            output.endStructure(descriptor)
        }
    }


    override fun deserialize(decoder: Decoder): AuthenticityKeyHolder {
        var keyRef: KeyRef? = null
        // Bit 1 records that keyRef was read and bit 2 that keyFun was read; the result is built
        // from the nullable locals, not from these bits.
        var seenBits: Int
        var keyFun: String? = null

        val input = decoder.beginStructure(descriptor)
        // The sequential path applies when the format supplies every element in descriptor order,
        // so both are read without asking for indexes.
        if (input.decodeSequentially()) {
            keyRef = input.decodeSerializableElement(descriptor, 0, KeyRefSerializer, keyRef)
            seenBits = 0 or 1
            keyFun = input.decodeStringElement(descriptor, 1)
            seenBits = seenBits or 2
        }
        else {
            seenBits = 0
            var decoding = true
            while (decoding) {
                // Fields may arrive in any order, a repeated index overwrites the earlier value,
                // and any index other than 0 or 1 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        keyRef = input.decodeSerializableElement(descriptor, 0, KeyRefSerializer, keyRef)
                        seenBits = seenBits or 1
                    }
                    1 -> {
                        keyFun = input.decodeStringElement(descriptor, 1)
                        seenBits = seenBits or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // A missing keyRef throws MissingFieldException, and a missing keyFun takes its default.
        return AuthenticityKeyHolder(keyRef ?: throw MissingFieldException("keyRef", descriptor.serialName), keyFun ?: "AUTHENTICITY")
    }
}
