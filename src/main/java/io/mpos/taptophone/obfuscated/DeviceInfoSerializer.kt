/*
 * Converts DeviceInfo2 values to and from a structure of five string elements in the form the
 * kotlinx.serialization plugin generates. The descriptor fixes the element names and order, and
 * serialize and deserialize both refer to elements by the same indices 0–4, so reordering the
 * addElement calls alone breaks both directions. Encoding leaves out osType when it is "Android"
 * and serialNumber when it is null. Decoding puts those defaults back when the elements are
 * missing.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DeviceInfoSerializer : GeneratedSerializer<DeviceInfo2> {
    /**
     * The serial name is a fixed string that does not depend on the Kotlin class name. The 5 is
     * the element count and must match the addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.mpos.taptophone.internal.gateways.server.enrollment.DeviceInfo",
        this,
        5,
    ).apply {
        // The second argument marks an element as optional, so only osType and serialNumber may be
        // missing from the input.
        addElement("manufacturer", false)
        addElement("model", false)
        addElement("readerModel", false)
        addElement("osType", true)
        addElement("serialNumber", true)
    }

    /**
     * There is one serializer per element in descriptor order, and only serialNumber's accepts
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: DeviceInfo2) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.manufacturer)
        composite.encodeStringElement(descriptor, 1, value.model)
        composite.encodeStringElement(descriptor, 2, value.readerModel)
        // osType is skipped when it equals its default unless the encoder asks for defaults: "iOS"
        // is always written, while "Android" is normally omitted.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.osType != "Android") {
            composite.encodeStringElement(descriptor, 3, value.osType)
        }
        // A null serialNumber is omitted the same way, and decoding turns its absence back into
        // null.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.serialNumber != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.serialNumber)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceInfo2 {
        val composite = decoder.beginStructure(descriptor)
        var manufacturer: String? = null
        var model: String? = null
        var readerModel: String? = null
        var osType: String? = null
        var serialNumber: String? = null
        var seen = 0
        // In sequential mode all five elements are read in order with no index lookup, so every
        // bit of seen is set (31 = 0b11111).
        if (composite.decodeSequentially()) {
            manufacturer = composite.decodeStringElement(descriptor, 0)
            model = composite.decodeStringElement(descriptor, 1)
            readerModel = composite.decodeStringElement(descriptor, 2)
            osType = composite.decodeStringElement(descriptor, 3)
            serialNumber = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), serialNumber)
            seen = 31
        } else {
            var reading = true
            while (reading) {
                // Otherwise elements may come in any order. Each sets its own bit (manufacturer 1,
                // model 2, readerModel 4, osType 8, serialNumber 16), and an index outside 0–4
                // throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        manufacturer = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        model = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        readerModel = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        osType = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        serialNumber = composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            serialNumber,
                        )
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The first three elements are required; osType and serialNumber fall back to their defaults
        if (seen and 7 != 7) {
            // For example, input with only manufacturer and model gives seen = 3, and 3 and 7 is
            // 3, not 7, so readerModel is reported missing.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The !! on the first three cannot fail after the check above. A missing osType becomes
        // "Android" and a missing serialNumber becomes null.
        return DeviceInfo2(
            manufacturer!!,
            model!!,
            readerModel!!,
            if (seen and 8 == 0) "Android" else osType!!,
            if (seen and 0x10 == 0) null else serialNumber,
        )
    }
}
