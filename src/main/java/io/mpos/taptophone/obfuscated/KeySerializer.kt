/*
 * Converts KeyInfo to and from a structure whose only element, kid, is an optional string.
 * Decoding reads kid either directly or through an index loop that rejects any index other than 0,
 * and an absent kid becomes "". Encoding leaves kid out when it equals "" unless the encoder asks
 * for defaults, so KeyInfo("") is written as an empty structure and decodes back to KeyInfo("").
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object KeySerializer : GeneratedSerializer<KeyInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.Key", this, 1).also {
        // Marking kid as optional means a missing kid in the input raises no error and falls back
        // to the default.
        it.addElement("kid", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): KeyInfo {
        val serialDescriptor: SerialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)
        var reading: Boolean = true
        // Bit mask of the elements found in the input
        var seen: Int = 0
        var kid: String? = null
        // The sequential path assumes kid is present and reads it at index 0.
        if (input.decodeSequentially()) {
            kid = input.decodeStringElement(serialDescriptor, 0)
            seen = 1
        } else {
            while (reading) {
                val index: Int = input.decodeElementIndex(serialDescriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false
                } else if (index == 0) {
                    kid = input.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 1
                } else {
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDescriptor)
        // A seen value of 0 means kid was absent from the input, and it then takes its default "".
        return KeyInfo(kid ?: "")
    }

    override fun serialize(encoder: Encoder, value: KeyInfo) {
        val serialDescriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        // Example: with kid "abc" the element is written, and with kid "" and defaults off nothing
        // is written between beginStructure and endStructure.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.kid != "") {
            output.encodeStringElement(serialDescriptor, 0, value.kid)
        }
        output.endStructure(serialDescriptor)
    }
}
