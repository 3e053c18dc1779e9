/*
 * Reads and writes DeviceModelManufacturerMismatch as six elements: three optional nullable
 * strings (message, location, reason) and three required strings (expectedManufacturer,
 * expectedModel, serialNumber). serialize writes the optional strings only when they are non-null
 * or defaults are requested, and writes the required ones every time. deserialize reads the
 * elements either sequentially or by index in any order, then builds the object and throws
 * MissingFieldException for any required string that never arrived. Indices 0 to 5 tie together
 * the descriptor, childSerializers, the encode calls and the decode branches, so they must stay in
 * step.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object DeviceModelManufacturerMismatchSerializer :
    GeneratedSerializer<DeviceModelManufacturerMismatch> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.ErrorDetails.DeviceModelManufacturerMismatch", this, 6)
        // The boolean marks optionality: true for the three nullable strings here and false for
        // the three required ones below, which deserialize checks after decoding.
        serialDesc.addElement("message", true)
        serialDesc.addElement("location", true)
        serialDesc.addElement("reason", true)
        serialDesc.addElement("expectedManufacturer", false)
        serialDesc.addElement("expectedModel", false)
        serialDesc.addElement("serialNumber", false)
        descriptor = serialDesc
    }

    /**
     * There is one serializer per element index. The first three are wrapped as nullable to match
     * the optional fields, and the last three use StringSerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val messageSerializer = stringSerializer.nullable
        val locationSerializer = stringSerializer.nullable
        val reasonSerializer = stringSerializer.nullable
        return arrayOf(messageSerializer, locationSerializer, reasonSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun serialize(encoder: Encoder, value: DeviceModelManufacturerMismatch) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With a null message and no request for defaults, index 0 is left out entirely, and the
        // same holds for location and reason.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.message != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.message)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.location != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.location)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.reason != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.reason)
        }
        // The required strings are written unconditionally, so their elements always appear in the
        // output.
        compositeEncoder.encodeStringElement(descriptor, 3, value.expectedManufacturer)
        compositeEncoder.encodeStringElement(descriptor, 4, value.expectedModel)
        compositeEncoder.encodeStringElement(descriptor, 5, value.serialNumber)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceModelManufacturerMismatch {
        // These vals are assigned once, after either branch, from the decoded variables below.
        val errorMessage: String?
        val location: String?
        val reason: String?
        val expectedManufacturer: String?
        val expectedModel: String?
        val bitMask: Int
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decodedMessage: String? = null
        var decodedLocation: String? = null
        var decodedReason: String? = null
        var decodedManufacturer: String? = null
        var decodedModel: String? = null
        var decodedSerialNumber: String? = null
        // Sequential decoding reads all six elements in index order with no index lookup, so every
        // element is taken as present.
        if (compositeDecoder.decodeSequentially()) {
            val stringSerializer = StringSerializer
            decodedMessage = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            decodedLocation = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            decodedReason = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
            decodedManufacturer = compositeDecoder.decodeStringElement(descriptor, 3)
            decodedModel = compositeDecoder.decodeStringElement(descriptor, 4)
            decodedSerialNumber = compositeDecoder.decodeStringElement(descriptor, 5)
            // All six bits are set: 1 + 2 + 4 + 8 + 16 + 32 = 63.
            bitMask = 63
        } else {
            var mask = 0
            var decoding = 1
            // Keyed formats may send elements in any order. Element i sets bit 1 shl i (1, 2, 4,
            // 8, 16, 32), DECODE_DONE ends the loop and unknown indices throw.
            while (decoding != 0) {
                // Take a keyed input holding only expectedManufacturer, expectedModel and
                // serialNumber in that order. It yields indices 3, 4 and 5, then DECODE_DONE,
                // which gives a mask of 8 + 16 + 32 = 56 and leaves message, location and reason
                // null.
                when (val indexOfElement = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = 0
                    0 -> {
                        // The message decoded so far is passed as the previous value when an index
                        // repeats.
                        decodedMessage = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, decodedMessage)
                        mask = mask or 1
                    }

                    1 -> {
                        decodedLocation = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, decodedLocation)
                        mask = mask or 2
                    }

                    2 -> {
                        decodedReason = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, decodedReason)
                        mask = mask or 4
                    }

                    3 -> {
                        // Required strings are read with decodeStringElement, so an element that
                        // is present is never null; only absence leaves the variable null.
                        decodedManufacturer = compositeDecoder.decodeStringElement(descriptor, 3)
                        mask = mask or 8
                    }

                    4 -> {
                        decodedModel = compositeDecoder.decodeStringElement(descriptor, 4)
                        mask = mask or 16
                    }

                    5 -> {
                        decodedSerialNumber = compositeDecoder.decodeStringElement(descriptor, 5)
                        mask = mask or 32
                    }

                    else -> throw UnknownFieldException(indexOfElement)
                }
            }
            // On the keyed path, the accumulated mask takes the place of the fixed 63 from the
            // sequential path.
            bitMask = mask
        }
        errorMessage = decodedMessage
        location = decodedLocation
        reason = decodedReason
        expectedManufacturer = decodedManufacturer
        expectedModel = decodedModel
        // The structure is closed before the required-field checks. Those checks run in argument
        // order, so if all three fields are missing, the exception names expectedManufacturer.
        compositeDecoder.endStructure(descriptor)
        // Required strings are still null here if absent, and each one absent throws
        // MissingFieldException. The mask shows what arrived: for example, only message and
        // reason gives 1 or 4 = 5.
        return DeviceModelManufacturerMismatch(
            errorMessage, location, reason,
            expectedManufacturer ?: throw MissingFieldException("expectedManufacturer", descriptor.serialName),
            expectedModel ?: throw MissingFieldException("expectedModel", descriptor.serialName),
            decodedSerialNumber ?: throw MissingFieldException("serialNumber", descriptor.serialName),
        )
    }
}
