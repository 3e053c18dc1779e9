/*
 * Converts GeneralErrorDetails to and from any kotlinx.serialization format as a structure of
 * three nullable strings: message, location and reason. The descriptor fixes element indices 0, 1
 * and 2, and serialize and deserialize use those indices to address each field, so the order of
 * the addElement calls must match the index numbers in both methods. Encoding leaves out null
 * fields unless the format asks for defaults, and decoding leaves absent fields null, so an input
 * with none of the keys yields GeneralErrorDetails with all three null.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Auto generated serializer
 */
@OptIn(InternalSerializationApi::class)
internal object GeneralErrorDetailsSerializer : GeneratedSerializer<GeneralErrorDetails> {
    /**
     * The third argument declares exactly three elements, and that count must equal the number of
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "io.mpos.taptophone.internal.gateways.server.enrollment.ErrorDetails.GeneralErrorDetails",
            this,
            3,
        ).apply {
            // Every element is optional, so a decoder accepts input that lacks any of these keys;
            // for example, an empty JSON object decodes to three nulls.
            addElement("message", isOptional = true)
            addElement("location", isOptional = true)
            addElement("reason", isOptional = true)
        }

    /**
     * There is one nullable String serializer per element, listed in the same index order as the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer: KSerializer<kotlin.String> = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun serialize(
        encoder: Encoder,
        value: GeneralErrorDetails,
    ) {
        encoder.beginStructure(descriptor).run {
            // A field is written when it is non-null, or when the format's
            // shouldEncodeElementDefault returns true for it (for example JSON with encodeDefaults
            // on); otherwise a null field is skipped, because null counts as its default.
            if (shouldEncodeElementDefault(
                    descriptor,
                    0,
                ) || value.message != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    value.message,
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor,
                    1,
                ) || value.location != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    value.location,
                )
            }
            if (shouldEncodeElementDefault(
                    descriptor,
                    2,
                ) || value.reason != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    value.reason,
                )
            }
            // The structure opened by beginStructure is closed here, after the last element has
            // been written.
            endStructure(descriptor)
        }
    }

    /**
     * The locals start as null, which also serves as the value for absent keys; if a key repeats,
     * its variable is overwritten by the newly decoded value.
     */
    override fun deserialize(decoder: Decoder): GeneralErrorDetails {
        var message: kotlin.String? = null
        var location: kotlin.String? = null
        var reason: kotlin.String? = null
        decoder.beginStructure(descriptor).run {
            // Formats that report decodeSequentially supply all three elements in index order
            // without keys, so each one is read exactly once; the trailing null is the previous
            // value.
            if (decodeSequentially()) {
                message =
                    decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        null,
                    )
                location =
                    decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        null,
                    )
                reason =
                    decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        null,
                    )
            } else {
                // Keyed formats instead return element indices in the order the input holds them,
                // until DECODE_DONE.
                var index = decodeElementIndex(
                    descriptor,
                )
                while (index != CompositeDecoder.DECODE_DONE) {
                    // An index outside 0 to 2 throws UnknownFieldException; whether unknown keys
                    // reach this point at all depends on the format, since JSON with
                    // ignoreUnknownKeys skips them itself.
                    when (index) {
                        0 ->
                            message =
                                decodeNullableSerializableElement(
                                    descriptor,
                                    0,
                                    String.serializer(),
                                    message,
                                )

                        1 ->
                            location =
                                decodeNullableSerializableElement(
                                    descriptor,
                                    1,
                                    String.serializer(),
                                    location,
                                )

                        2 ->
                            reason =
                                decodeNullableSerializableElement(
                                    descriptor,
                                    2,
                                    String.serializer(),
                                    reason,
                                )

                        else -> throw UnknownFieldException(
                            index,
                        )
                    }
                    // The next index is fetched at the end of each pass; without this the loop
                    // would keep handling the same element.
                    index = decodeElementIndex(
                        descriptor,
                    )
                }
            }
            // The decoder consumes the end of the structure before the result is built, and any
            // field that was never seen stays null.
            endStructure(descriptor)
            return GeneralErrorDetails(
                message,
                location,
                reason,
            )
        }
    }
}
