/*
 * Serializes TapToPhoneCredentials with kotlinx.serialization as a structure of two required
 * string elements: merchantId at index 0 and jwt at index 1. The descriptor, the child serializer
 * array and both the encode and decode paths rely on these same indices, so reordering one means
 * reordering all of them. Decoding accepts the elements in any order from formats that report
 * indices. It fails with MissingFieldException when either element is absent.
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
internal object TapToPhoneCredentialsSerializer: GeneratedSerializer<TapToPhoneCredentials> {
    /**
     * The false flag marks each element as not optional, so decoded input must contain both. The
     * count 2 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.kic.mpoc.TapToPhoneCredentials", this, 2)
        .apply {
            addElement("merchantId", false)
            addElement("jwt", false)

        }

    /**
     * Entries line up with element indices 0 and 1, and both are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    /**
     * Writes merchantId and then jwt inside one structure, and endStructure closes it after the
     * last element.
     */
    override fun serialize(encoder: Encoder, value: TapToPhoneCredentials) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(this.descriptor);
        output.encodeStringElement(this.descriptor, 0, value.merchantId);
        output.encodeStringElement(this.descriptor, 1, value.jwt);

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TapToPhoneCredentials {
        val input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(this.descriptor);
        val result: TapToPhoneCredentials;
        // In sequential mode the decoder gives elements in index order, so both are read
        // directly.
        if (input.decodeSequentially()) {
            // Kotlin evaluates arguments left to right, so merchantId is read before jwt, which
            // matches the index order a sequential decoder delivers.
            result = TapToPhoneCredentials(input.decodeStringElement(this.descriptor, 0), input.decodeStringElement(this.descriptor, 1));
        } else {
            var decoding: Boolean = true;
            // Bit mask of the elements read so far
            var seenElements: Int = 0;
            var merchantId: String? = null;
            var jwt: String? = null;
            while (decoding) {
                // DECODE_DONE ends the object, and any index above 1 throws UnknownFieldException. A
                // repeated key overwrites the earlier value.
                when (val index = input.decodeElementIndex(this.descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false;
                    0 -> {
                        merchantId = input.decodeStringElement(this.descriptor, 0);
                        seenElements = (seenElements or 0b00000001);
                    }
                    1 -> {
                        jwt = input.decodeStringElement(this.descriptor, 1);
                        seenElements = (seenElements or 0b0010);
                    }
                    else -> throw UnknownFieldException(index);
                }
            }
            // Fields that were never read stay null and their bit stays clear. For example,
            // merchantId alone gives mask 0b0001 and throws MissingFieldException for jwt.
            result = TapToPhoneCredentials(merchantId ?: throw MissingFieldException("merchantId", descriptor.serialName), jwt ?: throw MissingFieldException("jwt", descriptor.serialName));
        }

        // Closes the structure opened by beginStructure in both branches. It is not reached when a
        // MissingFieldException or UnknownFieldException is thrown first.
        input.endStructure(this.descriptor)
        return result;
    }
}
