/*
 * Converts TransactionDetailsDto to and from any kotlinx.serialization format by hand, in the
 * shape the serialization plugin generates. The descriptor fixes six elements and their index
 * order. Serialize writes the elements in that order. Deserialize reads them either in one fixed
 * pass or by index, noting each arrival in a bit mask, and then builds the DTO only if all six
 * were seen. The index numbers must stay the same across the descriptor, childSerializers,
 * serialize and deserialize.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object TransactionDetailsDtoSerializer : GeneratedSerializer<TransactionDetailsDto> {
    /**
     * The serial name given here, not this object's package, is the type name that appears in
     * MissingFieldException messages.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.payment.TransactionDetailsDto", this, 6).apply {
            // The false flag marks each element as not optional, which is why deserialize demands
            // every one, even the nullable ones.
            addElement("id", false)
            addElement("amount", false)
            addElement("currencyCode", false)
            addElement("transactionType", false)
            addElement("subject", false)
            addElement("customIdentifier", false)
        }

    /**
     * Order follows the descriptor indices; only subject and customIdentifier are wrapped as
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {    return arrayOf(String.serializer(),
            Amount.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
    /**
     * Writes the six fields in index order; the last two go through the nullable encoding call so
     * a null can be written.
     */
    override fun serialize(encoder: Encoder, value: TransactionDetailsDto) {    val compositeEncoder = encoder.beginStructure(descriptor)
        run {
            val obj = value.id
            compositeEncoder.encodeStringElement(descriptor, 0, obj)
        }
        run {
            val obj = value.amount
            compositeEncoder.encodeSerializableElement(descriptor, 1, Amount.serializer(), obj)
        }
        run {
            val obj = value.currencyCode
            compositeEncoder.encodeStringElement(descriptor, 2, obj)
        }
        run {
            val obj = value.transactionType
            compositeEncoder.encodeStringElement(descriptor, 3, obj)
        }
        run {
            val obj = value.subject
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), obj)
        }
        run {
            val obj = value.customIdentifier
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), obj)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Each bit of seen stands for one index, from 0x1 for id up to 0x20 for customIdentifier, so
     * reading all six gives 0x3f (63).
     */
    override fun deserialize(decoder: Decoder): TransactionDetailsDto {    var seen: Int = 0
        var id: String? = null
        var amount: Amount? = null
        var currencyCode: String? = null
        var transactionType: String? = null
        var subject: String? = null
        var customIdentifier: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        // A format that decodes sequentially supplies the elements in descriptor order, so no
        // index lookup is needed.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            // The local is passed as the previous value and is still null at this point.
            amount = compositeDecoder.decodeSerializableElement(descriptor, 1, Amount.serializer(), amount)
            currencyCode = compositeDecoder.decodeStringElement(descriptor, 2)
            transactionType = compositeDecoder.decodeStringElement(descriptor, 3)
            subject = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), subject)
            customIdentifier = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), customIdentifier)
            // All six elements are present when decoding sequentially.
            seen = 0x3f
        } else {
            // Loops until DECODE_DONE; elements may arrive in any order, and a repeated string
            // element replaces the earlier value.
            while (true) {
                // Any index outside 0 to 5 throws UnknownFieldException instead of being skipped.
                val i = compositeDecoder.decodeElementIndex(descriptor)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen = (seen or 0x1);
                    }
                    1 -> {
                        amount = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            Amount.serializer(),
                            amount,
                        )
                        seen = (seen or 0x2);
                    }
                    2 -> {
                        currencyCode = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen = (seen or 0x4);
                    }
                    3 -> {
                        transactionType = compositeDecoder.decodeStringElement(descriptor, 3)
                        seen = (seen or 0x8);
                    }
                    4 -> {
                        subject = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            subject,
                        )
                        // Set even when the decoded subject is null, because the mask records
                        // presence rather than value.
                        seen = (seen or 0x10);
                    }
                    5 -> {
                        customIdentifier = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            customIdentifier,
                        )
                        seen = (seen or 0x20);
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Field checks run only after the structure is closed. For example, input with every field
        // but customIdentifier leaves seen at 0x1f, so bit 0x20 is clear and the check on that
        // field throws.
        compositeDecoder.endStructure(descriptor)
        // A missing field is reported by name; the mask tells an absent subject or customIdentifier
        // from a null one.
        return TransactionDetailsDto(
            id ?: throw MissingFieldException("id", descriptor.serialName),
            amount ?: throw MissingFieldException("amount", descriptor.serialName),
            currencyCode ?: throw MissingFieldException("currencyCode", descriptor.serialName),
            transactionType ?: throw MissingFieldException("transactionType", descriptor.serialName),
            if ((seen and 0x10) != 0) subject else throw MissingFieldException("subject", descriptor.serialName),
            if ((seen and 0x20) != 0) customIdentifier else throw MissingFieldException("customIdentifier", descriptor.serialName),
        )
    }
}
