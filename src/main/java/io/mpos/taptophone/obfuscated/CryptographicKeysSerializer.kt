/*
 * Converts CryptographicKeys to and from any kotlinx.serialization format as a two-element
 * structure of deviceCerts and serviceKeys. Both directions take the element serializers from
 * CryptographicKeys.serializers by position, so slot 0 must stay the List<String> serializer and
 * slot 1 the List<AuthenticityBase> one. Decoding records each element it reads in a bit mask and
 * rejects input that lacks either element.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object CryptographicKeysSerializer : GeneratedSerializer<CryptographicKeys> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.mpos.taptophone.internal.gateways.server.enrollment.CryptographicKeys",
        this,
        2,
    ).apply {
        // false marks each element as required, and the order of these calls fixes deviceCerts at
        // index 0 and serviceKeys at index 1.
        addElement("deviceCerts", false)
        addElement("serviceKeys", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CryptographicKeys.serializers
        return arrayOf(serializers[0], serializers[1])
    }

    override fun serialize(encoder: Encoder, value: CryptographicKeys) {
        val beginStructure = encoder.beginStructure(descriptor)
        val serializers = CryptographicKeys.serializers
        beginStructure.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<String>>, value.deviceCerts)
        beginStructure.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<AuthenticityBase>>, value.serviceKeys)
        beginStructure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CryptographicKeys {
        val beginStructure = decoder.beginStructure(descriptor)
        val serializers = CryptographicKeys.serializers
        var deviceCerts: List<String>? = null
        var serviceKeys: List<AuthenticityBase>? = null
        // Bit mask of the elements that have been read
        var seenElements: Int
        // Formats that decode sequentially give elements in descriptor order, so both are read
        // directly and the mask is set to 3, meaning bits 1 and 2, without asking for indices.
        if (beginStructure.decodeSequentially()) {
            deviceCerts = beginStructure.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<String>>, deviceCerts)
            serviceKeys = beginStructure.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<AuthenticityBase>>, serviceKeys)
            seenElements = 3
        } else {
            seenElements = 0
            var decoding = true
            while (decoding) {
                // Other formats hand back indices in any order. A repeated index decodes again
                // with the earlier value passed in, and any index other than 0 or 1 throws
                // UnknownFieldException.
                when (val index = beginStructure.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        deviceCerts = beginStructure.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<String>>, deviceCerts)
                        seenElements = seenElements or 1
                    }
                    1 -> {
                        serviceKeys = beginStructure.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<AuthenticityBase>>, serviceKeys)
                        seenElements = seenElements or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // For example, input holding only deviceCerts leaves the mask at 1. Since 1 and 3 gives 1,
        // not 3, the missing-field error reports serviceKeys.
        if ((seenElements and 3) != 3) {
            throwMissingFieldException(seenElements, 3, descriptor)
        }
        // Getting here means both bits were set, so neither list is null and the non-null
        // assertions hold.
        return CryptographicKeys(deviceCerts!!, serviceKeys!!)
    }
}
