/*
 * Converts a TerminalPayload to and from a seven-element structure about a failed device
 * enrolment. The elements are metrics type, reader model, serial number, optional vac device id,
 * reason, and device OS name and version. The first two elements use serializers taken by index 0
 * and 1 from TerminalPayload.serializers(), which childSerializers, serialize and deserialize each
 * fetch. Encoding writes the four optional elements only when the format asks for defaults or the
 * value differs from the one treated as default. Decoding records which indices arrived in a
 * bitmask that goes to the TerminalPayload constructor with the values.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DeviceEnrolmentFailedDtoSerializer : GeneratedSerializer<TerminalPayload> {

    /**
     * Elements flagged true are optional and may be absent from input: metricsType, vacDeviceId,
     * deviceOs and deviceOsVersion. readerModel, serialNumber and reason are flagged as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.metrics.DeviceEnrolmentFailedDto", this, 7).apply {
            addElement("metricsType", true)
            addElement("readerModel", false)
            addElement("serialNumber", false)
            addElement("vacDeviceId", true)
            addElement("reason", false)
            addElement("deviceOs", true)
            addElement("deviceOsVersion", true)
        }

    /**
     * Array positions line up with descriptor indices. Index 3 uses the nullable string serializer
     * because vacDeviceId may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val metricsTypeSerializer = TerminalPayload.serializers()[0]
        val readerModelSerializer = TerminalPayload.serializers()[1]
        val stringSerializer = StringSerializer
        val nullStringSerializer = StringSerializer.nullable
        return arrayOf(metricsTypeSerializer, readerModelSerializer, stringSerializer, nullStringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    /**
     * The descriptor is read once into a local and the serializer array is fetched once, and both
     * are then reused for each element.
     */
    override fun serialize(encoder: Encoder, value: TerminalPayload) {
        val descriptorLocal = descriptor
        val compositeEncoder = encoder.beginStructure(descriptorLocal)
        val serializers = TerminalPayload.serializers()
        // An optional element is skipped when it equals its default and the format does not ask
        // for defaults. For example, with defaults off, metricsType ENROLMENT_FAILED is omitted,
        // while any other status is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptorLocal, 0) || value.metricsType != EnrollmentStatus.ENROLMENT_FAILED) {
            compositeEncoder.encodeSerializableElement(descriptorLocal, 0, serializers[0], value.metricsType)
        }
        compositeEncoder.encodeSerializableElement(descriptorLocal, 1, serializers[1], value.readerModel)
        compositeEncoder.encodeStringElement(descriptorLocal, 2, value.serialNumber)
        // A null vacDeviceId counts as the default, so an explicit null is written only when the
        // format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptorLocal, 3) || value.vacDeviceId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptorLocal, 3, StringSerializer, value.vacDeviceId)
        }
        compositeEncoder.encodeStringElement(descriptorLocal, 4, value.reason)
        if (compositeEncoder.shouldEncodeElementDefault(descriptorLocal, 5) || value.deviceOs != "Android") {
            compositeEncoder.encodeStringElement(descriptorLocal, 5, value.deviceOs)
        }
        // The default here is the running device's Build.VERSION.RELEASE, so any other
        // deviceOsVersion is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptorLocal, 6) || value.deviceOsVersion != Build.VERSION.RELEASE) {
            compositeEncoder.encodeStringElement(descriptorLocal, 6, value.deviceOsVersion)
        }
        compositeEncoder.endStructure(descriptorLocal)
    }

    /**
     * Each local starts as null, and the loop leaves an absent element null with its bit clear.
     */
    override fun deserialize(decoder: Decoder): TerminalPayload {
        var keepDecoding = true
        var seenFields = 0
        var enrollmentStatus: EnrollmentStatus? = null
        var readerModel: ReaderModel2? = null
        var serialNumber: String? = null
        var vacDeviceId: String? = null
        var reason: String? = null
        var deviceOs: String? = null
        var deviceOsVersion: String? = null
        val descriptorLocal = descriptor
        val input = decoder.beginStructure(descriptorLocal)
        val serializers = TerminalPayload.serializers()
        // Sequential formats supply all seven elements in order, so the mask is 127, which has the
        // seven low bits set.
        if (input.decodeSequentially()) {
            enrollmentStatus = input.decodeSerializableElement(descriptorLocal, 0, serializers[0], null) as EnrollmentStatus
            readerModel = input.decodeSerializableElement(descriptorLocal, 1, serializers[1], null) as ReaderModel2
            serialNumber = input.decodeStringElement(descriptorLocal, 2)
            vacDeviceId = input.decodeNullableSerializableElement(descriptorLocal, 3, StringSerializer, null)
            reason = input.decodeStringElement(descriptorLocal, 4)
            deviceOs = input.decodeStringElement(descriptorLocal, 5)
            deviceOsVersion = input.decodeStringElement(descriptorLocal, 6)
            // all seven elements present
            seenFields = 127
        } else {
            // Indices may arrive in any order until DECODE_DONE, and any index outside 0–6 throws
            // UnknownFieldException. Each branch sets bit 1 shl index.
            while (keepDecoding) {
                val elementIndex: Int = input.decodeElementIndex(descriptorLocal)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> keepDecoding = false
                    0 -> {
                        enrollmentStatus = input.decodeSerializableElement(descriptorLocal, 0, serializers[0], enrollmentStatus) as EnrollmentStatus
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        readerModel = input.decodeSerializableElement(descriptorLocal, 1, serializers[1], readerModel) as ReaderModel2
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        serialNumber = input.decodeStringElement(descriptorLocal, 2)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        vacDeviceId = input.decodeNullableSerializableElement(descriptorLocal, 3, StringSerializer, vacDeviceId)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        reason = input.decodeStringElement(descriptorLocal, 4)
                        seenFields = seenFields or 16
                    }
                    5 -> {
                        deviceOs = input.decodeStringElement(descriptorLocal, 5)
                        seenFields = seenFields or 32
                    }
                    6 -> {
                        deviceOsVersion = input.decodeStringElement(descriptorLocal, 6)
                        seenFields = seenFields or 64
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        input.endStructure(descriptorLocal)
        // For input holding only readerModel, serialNumber and reason, seenFields is 2 + 4 + 16 =
        // 22, and the other four values reach the constructor as null.
        return TerminalPayload(seenFields, enrollmentStatus, readerModel, serialNumber, vacDeviceId, reason, deviceOs, deviceOsVersion)
    }
}
