/*
 * Converts ReaderData to and from kotlinx.serialization formats as a five-element structure:
 * identifier, model, created, details and status. All five elements are required: serialize writes
 * every one, and deserialize gathers them into nullable locals and then throws
 * MissingFieldException for the first field that is absent. The created date goes through
 * DateSerializer and the details through DetailsSerializer, while the other three fields are plain
 * strings. Indices 0 to 4 tie the descriptor, childSerializers, serialize and deserialize
 * together, so all four must keep the same order.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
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
internal object ReaderDataSerializer : GeneratedSerializer<ReaderData> {
    /**
     * The third argument declares exactly five elements, which must equal the number of addElement
     * calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "io.mpos.taptophone.internal.gateways.server.enrollment.deviceselection.ReaderData",
            this,
            5,
        ).apply {
            // Marking each element as not optional records in the descriptor that it is required;
            // deserialize enforces this below with MissingFieldException.
            addElement("identifier", isOptional = false)
            addElement("model", isOptional = false)
            addElement("created", isOptional = false)
            addElement("details", isOptional = false)
            addElement("status", isOptional = false)
        }

    /**
     * By index, element 2 uses DateSerializer and element 3 uses DetailsSerializer, matching the
     * serializers passed in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            DateSerializer,
            DetailsSerializer,
            String.serializer(),
        )

    override fun serialize(
        encoder: Encoder,
        value: ReaderData,
    ) {
        // Every element is written unconditionally and in index order, since none of them has a
        // default that could be skipped.
        encoder.beginStructure(descriptor).run {
            encodeStringElement(
                descriptor,
                0,
                value.identifier,
            )
            encodeStringElement(
                descriptor,
                1,
                value.model,
            )
            encodeSerializableElement(
                descriptor,
                2,
                DateSerializer,
                value.created,
            )
            encodeSerializableElement(
                descriptor,
                3,
                DetailsSerializer,
                value.details,
            )
            encodeStringElement(
                descriptor,
                4,
                value.status,
            )
            // This closes the structure opened above and must come after the last element.
            endStructure(descriptor)
        }
    }

    /**
     * A local that is still null after decoding means its key never appeared, which the final
     * constructor call turns into an exception.
     */
    override fun deserialize(decoder: Decoder): ReaderData {
        var identifier: kotlin.String? = null
        var model: kotlin.String? = null
        var created: java.util.Date? = null
        var details: DeviceDetails? = null
        var status: kotlin.String? = null
        decoder.beginStructure(descriptor).run {
            // Sequential formats supply all five elements in index order without keys, so each one
            // is read once, with a null previous value.
            if (decodeSequentially()) {
                identifier =
                    decodeStringElement(
                        descriptor,
                        0,
                    )
                model =
                    decodeStringElement(
                        descriptor,
                        1,
                    )
                created =
                    decodeSerializableElement(
                        descriptor,
                        2,
                        DateSerializer,
                        null,
                    )
                details =
                    decodeSerializableElement(
                        descriptor,
                        3,
                        DetailsSerializer,
                        null,
                    )
                status =
                    decodeStringElement(
                        descriptor,
                        4,
                    )
            } else {
                // Keyed formats return indices in input order until DECODE_DONE. Unlike
                // GeneralErrorDetailsSerializer, this loop fetches the index inside the when
                // subject. A repeated key is decoded again and overwrites its local, and for
                // created and details the earlier value is passed as the previous value.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 ->
                            identifier =
                                decodeStringElement(
                                    descriptor,
                                    0,
                                )

                        1 ->
                            model =
                                decodeStringElement(
                                    descriptor,
                                    1,
                                )

                        2 ->
                            created =
                                decodeSerializableElement(
                                    descriptor,
                                    2,
                                    DateSerializer,
                                    created,
                                )

                        3 ->
                            details =
                                decodeSerializableElement(
                                    descriptor,
                                    3,
                                    DetailsSerializer,
                                    details,
                                )

                        4 ->
                            status =
                                decodeStringElement(
                                    descriptor,
                                    4,
                                )

                        // A break inside a when branch exits the enclosing while loop, which ends
                        // keyed decoding.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(
                            index,
                        )
                    }
                }
            }
            endStructure(descriptor)
            // The checks run in argument order; for example, with model and status both absent,
            // the exception names model and carries this descriptor's serial name.
            return ReaderData(
                identifier ?: throw MissingFieldException("identifier", descriptor.serialName),
                model ?: throw MissingFieldException("model", descriptor.serialName),
                created ?: throw MissingFieldException("created", descriptor.serialName),
                details ?: throw MissingFieldException("details", descriptor.serialName),
                status ?: throw MissingFieldException("status", descriptor.serialName),
            )
        }
    }
}
