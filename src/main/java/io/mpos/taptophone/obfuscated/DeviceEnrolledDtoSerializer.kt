/*
 * Converts DeviceEnrolledDto to and from any kotlinx.serialization format as a structure of six
 * elements. The descriptor fixes the element order and marks which elements are optional, and
 * serialize and deserialize refer to elements by the same indices, 0 to 5. Serialize always writes
 * the two required elements and skips an optional element when it equals its default. Deserialize
 * fills in those defaults for absent elements and throws when a required element is missing.
 * Indices 0 and 1 use serializers from DeviceEnrolledDto.childSerializers, and the others use
 * String serializers.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build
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

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
internal object DeviceEnrolledDtoSerializer : GeneratedSerializer<DeviceEnrolledDto> {
    /**
     * The boolean marks an element as optional, so readerModel and serialNumber are the only
     * elements the input must contain; the serial name given here is the one MissingFieldException
     * reports.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.metrics.DeviceEnrolledDto", this, 6).apply {
        addElement("metricsType", true)
        addElement("readerModel", false)
        addElement("serialNumber", false)
        addElement("vacDeviceId", true)
        addElement("deviceOs", true)
        addElement("deviceOsVersion", true)
    }

    /**
     * Entries line up with the descriptor indices; only index 3 is nullable, because vacDeviceId
     * may be null while the other strings may not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = DeviceEnrolledDto.childSerializers
        return arrayOf(
            serializers[0],
            serializers[1],
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
        )
    }

    /**
     * Each element is written under its descriptor index, and endStructure must follow the last
     * element to close the structure.
     */
    override fun serialize(encoder: Encoder, value: DeviceEnrolledDto) {
        val output = encoder.beginStructure(descriptor)
        val serializers = DeviceEnrolledDto.childSerializers
        // An optional field is written only if it differs from the compared value or the format
        // asks for defaults. An omitted field leaves its bit unset when decoded, and
        // decoding supplies the default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.metricsType != EnrollmentStatus.ENROLLED) {
            output.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<EnrollmentStatus>, value.metricsType)
        }
        output.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<ReaderModel2>, value.readerModel)
        output.encodeStringElement(descriptor, 2, value.serialNumber)
        // vacDeviceId defaults to null, so it is written only when it is set or when the format
        // asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.vacDeviceId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.vacDeviceId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.deviceOs != "Android") {
            output.encodeStringElement(descriptor, 4, value.deviceOs)
        }
        // The compared value is the release of the device doing the encoding: a value of "14" is
        // omitted on a device running 14 but written on a device running 13.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.deviceOsVersion != Build.VERSION.RELEASE) {
            output.encodeStringElement(descriptor, 5, value.deviceOsVersion)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceEnrolledDto {
        val input = decoder.beginStructure(descriptor)
        val serializers = DeviceEnrolledDto.childSerializers
        // Bit i records that element i was read, from 1 for index 0 up to 0x20 for index 5; the
        // constructor call below picks defaults by null checks on the locals.
        var seen = 0
        var metricsType: EnrollmentStatus? = null
        var readerModel: ReaderModel2? = null
        var serialNumber: String? = null
        var vacDeviceId: String? = null
        var deviceOs: String? = null
        var deviceOsVersion: String? = null
        // When this returns true, the format promises all six elements in declaration order, so
        // each one is read directly and all six bits are set, giving 63.
        if (input.decodeSequentially()) {
            metricsType = input.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<EnrollmentStatus>, metricsType)
            readerModel = input.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<ReaderModel2>, readerModel)
            serialNumber = input.decodeStringElement(descriptor, 2)
            vacDeviceId = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), vacDeviceId)
            deviceOs = input.decodeStringElement(descriptor, 4)
            deviceOsVersion = input.decodeStringElement(descriptor, 5)
            seen = 63
        } else {
            // Elements arrive in any order until DECODE_DONE, and an index outside 0 to 5 throws
            // UnknownFieldException; a repeated index overwrites a string element, or passes the
            // earlier value on to a serializable element.
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        metricsType = input.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<EnrollmentStatus>, metricsType)
                        seen = seen or 1
                    }
                    1 -> {
                        readerModel = input.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<ReaderModel2>, readerModel)
                        seen = seen or 2
                    }
                    2 -> {
                        serialNumber = input.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        vacDeviceId = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), vacDeviceId)
                        seen = seen or 8
                    }
                    4 -> {
                        deviceOs = input.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        deviceOsVersion = input.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Runs after the last element is read and before the object is built, so the decoder
        // finishes the structure first.
        input.endStructure(descriptor)
        // An absent optional field takes its default, and an absent required one throws
        return DeviceEnrolledDto(
            metricsType ?: EnrollmentStatus.ENROLLED,
            readerModel ?: throw MissingFieldException("readerModel", descriptor.serialName),
            serialNumber ?: throw MissingFieldException("serialNumber", descriptor.serialName),
            vacDeviceId, deviceOs ?: "Android", deviceOsVersion ?: Build.VERSION.RELEASE,
        )
    }
}
