/*
 * Serializes CustomerVerification as a two-element structure under the CustomerVerificationDto
 * serial name: "type" as a plain string and "signature" through SignaturePartSerializer. Encoding
 * writes both elements in index order. Decoding either reads them straight through or loops over
 * the indices the format reports, then builds the object or reports a missing field by name.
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
object CustomerVerificationDtoSerializer : GeneratedSerializer<CustomerVerification> {

    /**
     * Indices 0 and 1 added here are the ones serialize and deserialize pass. Both elements are
     * required, so a payload lacking either one fails decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.payment.CustomerVerificationDto", this, 2).apply {
            addElement("type", isOptional = false)
            addElement("signature", isOptional = false)
        }

    /**
     * The array order must follow the descriptor indices: StringSerializer for 0,
     * SignaturePartSerializer for 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, SignaturePartSerializer)

    override fun serialize(encoder: Encoder, value: CustomerVerification) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.type)
        output.encodeSerializableElement(descriptor, 1, SignaturePartSerializer, value.signature)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CustomerVerification {
        val input = decoder.beginStructure(descriptor)

        var type: String?
        var signature: SignaturePart?
        var seen: Int

        // When the format promises every element in declaration order, both fields are read
        // directly without asking for indices.
        if (input.decodeSequentially()) {
            type = input.decodeStringElement(descriptor, 0)
            signature =
                input.decodeSerializableElement(descriptor, 1, SignaturePartSerializer)
            seen = 3
        } else {
            var t: String? = null
            var s: SignaturePart? = null
            var mask = 0
            var done = false
            while (!done) {
                // Here fields can arrive in any order. A repeated index overwrites the earlier
                // value, and for index 1 the previous SignaturePart is passed in as the old value.
                // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                when (val idx = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        t = input.decodeStringElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        s = input.decodeSerializableElement(descriptor, 1, SignaturePartSerializer, s)
                        mask = mask or 2
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            type = t
            signature = s
            seen = mask
        }

        // The structure is closed before the null checks, so a missing field is reported after the
        // whole input has been consumed.
        input.endStructure(descriptor)
        // A missing field is reported by name.
        return CustomerVerification(type ?: throw MissingFieldException("type", descriptor.serialName), signature ?: throw MissingFieldException("signature", descriptor.serialName))
    }
}
