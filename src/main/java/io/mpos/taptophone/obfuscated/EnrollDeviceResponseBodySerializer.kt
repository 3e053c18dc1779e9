/*
 * Converts EnrollDeviceResponseBody to and from any kotlinx.serialization format through a
 * six-element descriptor. serialize always writes the required deviceSerialNumber. It writes each
 * optional field only when the format asks for defaults or the value differs from its default.
 * deserialize reads elements either in fixed order or by index until DECODE_DONE, records each
 * seen index in a bit mask, and then builds the body, giving absent optional fields their
 * defaults. The descriptor's element order, the childSerializers array and the index numbers in
 * both methods must stay in step.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object EnrollDeviceResponseBodySerializer : GeneratedSerializer<EnrollDeviceResponseBody> {
    /**
     * Serial names differ from property names: xviaHint and xrandomValue map to xViaHint and
     * xRandomValue, and deviceSerialNumber maps to serialNumber. The true flag marks an element
     * optional, so deviceSerialNumber is the one required element.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.EnrollDeviceResponseBody", this, 6)
            .apply {
                addElement("xviaHint", true)
                addElement("xrandomValue", true)
                addElement("deviceKeys", true)
                addElement("vacDeviceId", true)
                addElement("deviceSerialNumber", false)
                addElement("supportedSchemes", true)
            }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Serializers are listed by element index, and only index 0 accepts null, matching the
        // nullable decode of xviaHint.
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer,
            ListSerializer(DeviceKeySerializer),
            StringSerializer,
            StringSerializer,
            ListSerializer(StringSerializer),
        )
    }

    public override fun serialize(encoder: Encoder, `value`: EnrollDeviceResponseBody) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val deviceKeysSerializer = ListSerializer(DeviceKeySerializer)
        val schemesSerializer = ListSerializer(StringSerializer)
        // The default compared here is the empty string, not null, so a null xViaHint counts as
        // non-default and is written as an explicit null.
        if (output.shouldEncodeElementDefault(desc, 0) || value.xViaHint != "") {
            output.encodeNullableSerializableElement(descriptor = desc, index = 0, serializer = StringSerializer, value = value.xViaHint)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.xRandomValue != "") {
            output.encodeStringElement(descriptor = desc, index = 1, value = value.xRandomValue)
        }
        // List equality compares contents, so any empty deviceKeys list matches this default and
        // is skipped.
        if (output.shouldEncodeElementDefault(desc, 2) || value.deviceKeys != emptyList<kotlin.String>()) {
            output.encodeSerializableElement(descriptor = desc, index = 2, serializer = deviceKeysSerializer, value = value.deviceKeys)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.vacDeviceId != "") {
            output.encodeStringElement(descriptor = desc, index = 3, value = value.vacDeviceId)
        }
        // There is no default check here, because the required serial number is written every
        // time.
        output.encodeStringElement(descriptor = desc, index = 4, value = value.serialNumber)
        // Order matters: [VISA, MASTER] is skipped as the default, while [MASTER, VISA] is
        // written.
        if (output.shouldEncodeElementDefault(desc, 5) || value.supportedSchemes != listOf<kotlin.String>("VISA", "MASTER")) {
            output.encodeSerializableElement(descriptor = desc, index = 5, serializer = schemesSerializer, value = value.supportedSchemes)
        }
        output.endStructure(desc)
    }

    public override fun deserialize(decoder: Decoder): EnrollDeviceResponseBody {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val deviceKeysSerializer = ListSerializer(DeviceKeySerializer)
        val schemesSerializer = ListSerializer(StringSerializer)
        // Bits 0x1 to 0x20 stand for element indices 0 to 5. For input
        // {"deviceSerialNumber":"S1"}, only 0x10 is set, so the strings become "", deviceKeys
        // becomes empty and supportedSchemes becomes [VISA, MASTER]. With "xviaHint":null present,
        // bit 0x1 is set and xViaHint stays null.
        var bitMask0 = 0
        var decodedXViaHint: String? = null
        var decodedXRandomValue: String? = null
        var decodedDeviceKeys: List<DeviceKey>? = null
        var decodedVacDeviceId: String? = null
        var decodedDeviceSerialNumber: String? = null
        var decodedSupportedSchemes: List<String>? = null
        // Sequential mode is used when the decoder guarantees every element in order, and it reads
        // all six indices without asking for the next index.
        if (input.decodeSequentially()) {
            decodedXViaHint = input.decodeNullableSerializableElement(descriptor = desc, index = 0, deserializer = StringSerializer, previousValue = decodedXViaHint)
            bitMask0 = bitMask0 or 0x1
            decodedXRandomValue = input.decodeStringElement(descriptor = desc, index = 1)
            bitMask0 = bitMask0 or 0x2
            decodedDeviceKeys = input.decodeSerializableElement(descriptor = desc, index = 2, deserializer = deviceKeysSerializer, previousValue = decodedDeviceKeys)
            bitMask0 = bitMask0 or 0x4
            decodedVacDeviceId = input.decodeStringElement(descriptor = desc, index = 3)
            bitMask0 = bitMask0 or 0x8
            decodedDeviceSerialNumber = input.decodeStringElement(descriptor = desc, index = 4)
            bitMask0 = bitMask0 or 0x10
            decodedSupportedSchemes = input.decodeSerializableElement(descriptor = desc, index = 5, deserializer = schemesSerializer, previousValue = decodedSupportedSchemes)
            bitMask0 = bitMask0 or 0x20
        } else {
            // Elements may come in any order or be missing, and an index outside 0..5 throws
            // UnknownFieldException. A repeated string element replaces the earlier value.
            while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        decodedXViaHint = input.decodeNullableSerializableElement(descriptor = desc, index = 0, deserializer = StringSerializer, previousValue = decodedXViaHint)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        decodedXRandomValue = input.decodeStringElement(descriptor = desc, index = 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        decodedDeviceKeys = input.decodeSerializableElement(descriptor = desc, index = 2, deserializer = deviceKeysSerializer, previousValue = decodedDeviceKeys)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        decodedVacDeviceId = input.decodeStringElement(descriptor = desc, index = 3)
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        decodedDeviceSerialNumber = input.decodeStringElement(descriptor = desc, index = 4)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        decodedSupportedSchemes = input.decodeSerializableElement(descriptor = desc, index = 5, deserializer = schemesSerializer, previousValue = decodedSupportedSchemes)
                        bitMask0 = bitMask0 or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is ended before the result is built, so the decoder is closed out even
        // when the constructor call then throws MissingFieldException.
        input.endStructure(desc)
        // An absent optional field takes its default (the mask tells an absent xviaHint from a
        // null one), and an absent deviceSerialNumber throws MissingFieldException.
        return EnrollDeviceResponseBody(
            if ((bitMask0 and 0x1) != 0) decodedXViaHint else "", decodedXRandomValue ?: "", decodedDeviceKeys ?: listOf(), decodedVacDeviceId ?: "",
            decodedDeviceSerialNumber ?: throw MissingFieldException("deviceSerialNumber", desc.serialName), decodedSupportedSchemes ?: listOf("VISA", "MASTER"),
        )
    }
}
