/*
 * Converts EnrollDeviceRequestBody to and from a kotlinx.serialization structure of two elements:
 * deviceInfo at index 0 and cryptographicKeys at index 1, each with its own child serializer. The
 * descriptor fixes the serial name, element names and indices that serialize, deserialize and
 * childSerializers all rely on, so they must change together. Decoding reads both fields directly
 * when the format promises declaration order and otherwise loops over the indices the decoder
 * reports.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object EnrollDeviceRequestBodySerializer : GeneratedSerializer<EnrollDeviceRequestBody> {
    /**
     * Both elements are flagged non-optional (false), so neither has a default to fall back on;
     * the count 2 matches the two addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.EnrollDeviceRequestBody", this, 2).apply {
        addElement("deviceInfo", false)
        addElement("cryptographicKeys", false)
    }

    /**
     * Array order follows element indices: DeviceInfoSerializer for 0 and
     * CryptographicKeysSerializer for 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DeviceInfoSerializer,
            CryptographicKeysSerializer
        )
    }

    /**
     * Elements are written in index order between beginStructure and endStructure, which a format
     * uses to open and close the object.
     */
    override fun serialize(encoder: Encoder, value: EnrollDeviceRequestBody) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, DeviceInfoSerializer, value.deviceInfo)
        output.encodeSerializableElement(descriptor, 1, CryptographicKeysSerializer, value.cryptographicKeys)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EnrollDeviceRequestBody {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements found in the input
        var seen = 0
        var deviceInfo: DeviceInfo2? = null
        var cryptographicKeys: CryptographicKeys? = null
        // In this fixed-order branch each index is read once, so the mask is set straight to 3,
        // binary 11.
        if (input.decodeSequentially()) {
            deviceInfo = input.decodeSerializableElement(descriptor, 0, DeviceInfoSerializer, deviceInfo)
            cryptographicKeys = input.decodeSerializableElement(descriptor, 1, CryptographicKeysSerializer, cryptographicKeys)
            seen = 3
        } else {
            // Keys may come in any order; for JSON that lists cryptographicKeys first, the decoder
            // reports 1 and then 0, the mask goes 2 and then 3, and DECODE_DONE ends the loop.
            loop@ while (true) {
                val elementIndex = input.decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        deviceInfo =
                            input.decodeSerializableElement(descriptor, 0, DeviceInfoSerializer, deviceInfo)
                        seen = seen or 1
                    }

                    1 -> {
                        cryptographicKeys =
                            input.decodeSerializableElement(descriptor, 1, CryptographicKeysSerializer, cryptographicKeys)
                        seen = seen or 2
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        // DECODE_DONE is the decoder's end-of-object marker; any other unknown index
                        // throws.
                        break@loop
                    }

                    else -> throw UnknownFieldException(
                        elementIndex
                    )
                }
            }
        }
        // endStructure runs before the null checks, so the whole object is consumed even when a
        // field then proves missing.
        input.endStructure(descriptor)
        // A field that was not present throws MissingFieldException.
        return EnrollDeviceRequestBody(deviceInfo ?: throw MissingFieldException("deviceInfo", descriptor.serialName), cryptographicKeys ?: throw MissingFieldException("cryptographicKeys", descriptor.serialName))
    }
}
