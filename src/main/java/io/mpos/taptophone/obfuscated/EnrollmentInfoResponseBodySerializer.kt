/*
 * Converts EnrollmentInfoResponseBody to and from kotlinx.serialization formats as a three-field
 * structure: a server URL string and two nullable EnrollmentPubKeyResponse keys. The descriptor
 * fixes element indices 0 to 2, and childSerializers, serialize and deserialize all follow that
 * order. Encoding skips a field left at its default unless the format asks for defaults, and
 * decoding fills absent fields back in with those defaults.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
internal object EnrollmentInfoResponseBodySerializer: kotlinx.serialization.internal.GeneratedSerializer<EnrollmentInfoResponseBody> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.EnrollmentInfoResponseBody", this, 3)
            .apply {
                // true marks each element optional in the descriptor, matching the defaults
                // deserialize supplies.
                addElement("serverBaseUrl", true)
                addElement("serverEncPubKey", true)
                addElement("serverAuthPubKey", true)
            }
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            String.serializer(), EnrollmentPubKeyResponseSerializer.nullable, EnrollmentPubKeyResponseSerializer.nullable
        )
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: EnrollmentInfoResponseBody) {
        val output = encoder.beginStructure(descriptor)
        // The URL is written only if it differs from its empty default or the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.serverBaseUrl != "") {
            output.encodeStringElement(descriptor, 0, value.serverBaseUrl)
        }
        // A null key counts as the default and is skipped the same way.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.serverEncPubKey != null) {
            output.encodeNullableSerializableElement(descriptor, 1, EnrollmentPubKeyResponseSerializer, value.serverEncPubKey)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.serverAuthPubKey != null) {
            output.encodeNullableSerializableElement(descriptor, 2, EnrollmentPubKeyResponseSerializer, value.serverAuthPubKey)
        }
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): EnrollmentInfoResponseBody {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var seen = 0
        // Starts as null so an unread URL can be replaced by the default at the end.
        var serverBaseUrl: String? = null
        var serverEncPubKey: EnrollmentPubKeyResponse? = null
        var serverAuthPubKey: EnrollmentPubKeyResponse? = null
        // decodeSequentially is true only for formats that supply every element in descriptor
        // order, so all three are read directly and seen gets every bit (0b111).
        if (input.decodeSequentially()) {
            serverBaseUrl = input.decodeStringElement(descriptor, 0)
            // The current value is passed as the previous one, so the decoder can merge with it.
            serverEncPubKey = input.decodeNullableSerializableElement(descriptor, 1, EnrollmentPubKeyResponseSerializer, serverEncPubKey)
            serverAuthPubKey = input.decodeNullableSerializableElement(descriptor, 2, EnrollmentPubKeyResponseSerializer, serverAuthPubKey)
            seen = 7
        } else {
            // Any start value other than DECODE_DONE makes the loop run at least once, and
            // decodeElementIndex then drives it until the decoder reports the end.
            var index = 1
            while (index != kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE) {
                index = input.decodeElementIndex(descriptor)
                when (index) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
                    }
                    0 -> {
                        seen = seen or 1
                        serverBaseUrl = input.decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        seen = seen or 2
                        serverEncPubKey = input.decodeNullableSerializableElement(descriptor, 1, EnrollmentPubKeyResponseSerializer, serverEncPubKey)
                    }
                    2 -> {
                        seen = seen or 4
                        serverAuthPubKey = input.decodeNullableSerializableElement(descriptor, 2, EnrollmentPubKeyResponseSerializer, serverAuthPubKey)
                    }
                    else -> {
                        // An index outside 0..2 stops decoding with UnknownFieldException.
                        throw kotlinx.serialization.UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // An absent URL takes its default "", and an absent key stays null. For example, 5 (0b101)
        // means the URL and auth key were read and the enc key was absent.
        return EnrollmentInfoResponseBody(serverBaseUrl ?: "", serverEncPubKey, serverAuthPubKey)
    }
}
