/*
 * Encodes and decodes SignaturePart as a two-element structure: a required string type and an
 * image that is required but may be null. serialize writes both elements in index order.
 * deserialize accepts either sequential or index-driven decoding, then builds the object and
 * throws MissingFieldException for any element that never arrived. Indices 0 and 1 link the
 * descriptor, childSerializers and both methods, so all four must change together.
 */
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object SignaturePartSerializer : GeneratedSerializer<SignaturePart> {
    /**
     * Formats identify the type by this serial name; both elements are non-optional, so input that
     * leaves either one out is rejected.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.payment.SignaturePart", this, 2).apply {
            addElement("type", isOptional = false)
            addElement("image", isOptional = false)
        }

    /**
     * The order follows the descriptor indices: index 0 is a plain string and index 1 is a string
     * that may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: SignaturePart) {
        val structuredEncoder = encoder.beginStructure(descriptor)
        structuredEncoder.encodeStringElement(descriptor, 0, value.type)
        // Image goes through the nullable path, so null is a legal value for this element.
        structuredEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.image)
        structuredEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SignaturePart {
        val structuredDecoder = decoder.beginStructure(descriptor)
        var type: String? = null
        var image: String? = null
        // "image" is required even though its value may be null
        var imageSeen = false
        // In sequential mode the decoder supplies every element in index order, so both are read
        // directly and image counts as present.
        if (structuredDecoder.decodeSequentially()) {
            type = structuredDecoder.decodeStringElement(descriptor, 0)
            // The current image, still null here, is passed as the previous value, and the decoded
            // result replaces it.
            image = structuredDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, image)
            imageSeen = true
        } else {
            // Otherwise the decoder names each element by index until DECODE_DONE. Elements may
            // come in any order, a repeated element overwrites the earlier value, and an index
            // above 1 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = structuredDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> type = structuredDecoder.decodeStringElement(descriptor, 0)
                    1 -> {
                        image = structuredDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, image)
                        imageSeen = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        structuredDecoder.endStructure(descriptor)
        // A missing type shows up as null, but image can't be checked that way because null is a
        // valid image, so the flag decides. For example, input holding only type throws
        // MissingFieldException for image.
        return SignaturePart(
            type = type ?: throw MissingFieldException("type", descriptor.serialName),
            image = if (imageSeen) image else throw MissingFieldException("image", descriptor.serialName),
        )
    }
}
