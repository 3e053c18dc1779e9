/*
 * Converts a PaymentPayload to and from a kotlinx.serialization structure of five required
 * elements. The first three elements are credentials, transaction and reader, each with its own
 * serializer. They are followed by the sdkVersion and osVersion strings. The descriptor fixes the
 * element names and indices, and serialize, deserialize and childSerializers all depend on that
 * same 0–4 order. Deserialization collects each element into a local variable, records which
 * indices arrived in a bitmask, and passes the mask with the values to the PaymentPayload
 * constructor.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CustomMerchantDataSerializer : GeneratedSerializer<PaymentPayload> {

    /**
     * Formats see the serial name given here, not the Kotlin class name, for this structure. Every
     * element is added with false, so all five are required and none has a default to fall back
     * on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.kic.mpoc.CustomMerchantData", this, 5).apply {
            addElement("credentials", false)
            addElement("transaction", false)
            addElement("reader", false)
            addElement("sdkVersion", false)
            addElement("osVersion", false)
        }

    /**
     * Array position must match the descriptor index. The two version strings at indices 3 and 4
     * use the plain string serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TapToPhoneCredentialsSerializer,
            TapToPhoneTransactionSerializer,
            TapToPhoneReaderSerializer,
            StringSerializer,
            StringSerializer
        )

    /**
     * Writes all five elements unconditionally and in index order, because none is optional. The
     * element writes must sit between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: PaymentPayload) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.encodeSerializableElement(
            descriptor,
            0,
            TapToPhoneCredentialsSerializer,
            value.credentials
        )
        structureEncoder.encodeSerializableElement(
            descriptor,
            1,
            TapToPhoneTransactionSerializer,
            value.transaction
        )
        structureEncoder.encodeSerializableElement(
            descriptor,
            2,
            TapToPhoneReaderSerializer,
            value.reader
        )
        structureEncoder.encodeStringElement(descriptor, 3, value.sdkVersion)
        structureEncoder.encodeStringElement(descriptor, 4, value.osVersion)
        structureEncoder.endStructure(descriptor)
    }

    /**
     * Locals start as null so that an element never read stays null. fieldsMask and seenFields
     * track which indices were read, with bit i standing for element i.
     */
    override fun deserialize(decoder: Decoder): PaymentPayload {
        var decoding = true
        var fieldsMask = 0
        var seenFields = 0
        var credentials: TapToPhoneCredentials? = null
        var transaction: TapToPhoneTransaction? = null
        var reader: TapToPhoneReader? = null
        var sdkVersion: String? = null
        var osVersion: String? = null
        val structureDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Formats that return true promise every element in index order, so the values are read
        // straight through. The mask is then set to 31, binary 11111, which has all five bits set.
        if (structureDecoder.decodeSequentially()) {
            credentials = structureDecoder.decodeSerializableElement(
                descriptor,
                0,
                TapToPhoneCredentialsSerializer,
                null
            )
            transaction = structureDecoder.decodeSerializableElement(
                descriptor,
                1,
                TapToPhoneTransactionSerializer,
                null
            )
            reader = structureDecoder.decodeSerializableElement(
                descriptor,
                2,
                TapToPhoneReaderSerializer,
                null
            )
            sdkVersion =
                structureDecoder.decodeStringElement(descriptor, 3)
            osVersion =
                structureDecoder.decodeStringElement(descriptor, 4)
            // all five elements present
            fieldsMask = 31
        } else {
            var updatedFields = 0
            // Otherwise the format reports indices one at a time, in any order, until DECODE_DONE,
            // and an index outside 0–4 throws UnknownFieldException. The earlier value of a
            // structured element is passed back as the previous value, so a repeated index decodes
            // again over it.
            while (decoding) {
                val decodeElementIndex = structureDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        credentials = structureDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            TapToPhoneCredentialsSerializer,
                            credentials
                        )
                        updatedFields = seenFields or 1
                        seenFields = updatedFields
                    }

                    1 -> {
                        transaction = structureDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            TapToPhoneTransactionSerializer,
                            transaction
                        )
                        updatedFields = seenFields or 2
                        seenFields = updatedFields
                    }

                    2 -> {
                        reader = structureDecoder.decodeSerializableElement(
                            descriptor,
                            2,
                            TapToPhoneReaderSerializer,
                            reader
                        )
                        updatedFields = seenFields or 4
                        seenFields = updatedFields
                    }

                    3 -> {
                        sdkVersion =
                            structureDecoder.decodeStringElement(descriptor, 3)
                        updatedFields = seenFields or 8
                        seenFields = updatedFields
                    }

                    4 -> {
                        osVersion =
                            structureDecoder.decodeStringElement(descriptor, 4)
                        updatedFields = seenFields or 16
                        seenFields = updatedFields
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            // The last mask built in the loop becomes fieldsMask. For input holding only
            // credentials and sdkVersion, that is 1 or 8 = 9, and transaction, reader and
            // osVersion stay null.
            fieldsMask = updatedFields
        }
        structureDecoder.endStructure(descriptor)
        // The mask goes to the constructor together with the values, and any value whose element
        // was not seen is null.
        return PaymentPayload(
            fieldsMask,
            credentials,
            transaction,
            reader,
            sdkVersion,
            osVersion
        )
    }
}
