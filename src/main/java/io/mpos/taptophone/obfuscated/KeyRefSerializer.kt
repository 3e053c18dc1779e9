/*
 * Converts KeyRef to and from a kotlinx.serialization structure of two string elements, kid at
 * index 0 and use at index 1. Both strings go through the encoder's and decoder's string element
 * calls directly, and childSerializers supplies String.serializer() for both indices. Decoding
 * accepts the keys in any order but requires both of them.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object KeyRefSerializer : GeneratedSerializer<KeyRef> {
    /**
     * Both elements are non-optional (false), so a KeyRef cannot be decoded with either key left
     * out; the count 2 matches the two addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.KeyRef", this, 2).apply {
        addElement("kid", false)
        addElement("use", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * Writes kid and then use as plain strings at indices 0 and 1 inside one structure.
     */
    override fun serialize(encoder: Encoder, value: KeyRef) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.kid)
        output.encodeStringElement(descriptor, 1, value.use)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): KeyRef {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements found in the input
        var seen = 0
        var kid: String? = null
        var use: String? = null
        // Fixed-order formats read both strings directly, which sets the mask to 3 at once.
        if (input.decodeSequentially()) {
            kid = input.decodeStringElement(descriptor, 0)
            use = input.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            // Otherwise keys are read in the order the input gives them; for
            // {"use":"sig","kid":"k1"} the mask goes 2 and then 3 before DECODE_DONE exits.
            loop@ while (true) {
                val elementIndex = input.decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        kid = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        use = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Closing the structure comes before the presence checks, so input that lacks a key is
        // consumed fully and then rejected with that key's name.
        input.endStructure(descriptor)
        // Any field whose bit is clear throws MissingFieldException.
        return KeyRef(kid ?: throw MissingFieldException("kid", descriptor.serialName), use ?: throw MissingFieldException("use", descriptor.serialName))
    }
}
