/*
 * Reads and writes DeviceKey as a two-field structure through the kotlinx.serialization structure
 * API: key is a nullable KeyInfo handled by KeySerializer, and keyFun is a string. serialize
 * leaves out each field that holds its default unless the encoder asks for defaults. deserialize
 * accepts either a sequential stream or keyed elements in any order, and fills any missing field
 * with its default.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
internal object DeviceKeySerializer : GeneratedSerializer<DeviceKey> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.gateways.server.enrollment.DeviceKey", this, 2)
        // Both elements are marked optional, so an input that lacks either one still decodes.
        serialDesc.addElement("key", true)
        serialDesc.addElement("keyFun", true)
        descriptor = serialDesc
    }

    /**
     * The order must match the element indices: 0 is the nullable key serializer and 1 is the
     * string serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val keyInfoSerializer = KeySerializer.nullable
        return arrayOf(keyInfoSerializer, StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: DeviceKey) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null key is skipped unless defaults are requested, so the output may hold only keyFun
        // or no fields at all.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.key != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, KeySerializer, value.key)
        }
        // keyFun is left out when it equals its default and defaults are not requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.keyFun != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.keyFun)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceKey {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var keyInfo: KeyInfo? = null
        var keyFun: String? = null
        var bitMask: Int = 0
        // Sequential formats give both elements in index order with no index lookup, so both are
        // read directly.
        if (compositeDecoder.decodeSequentially()) {
            keyInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, KeySerializer, null)
            keyFun = compositeDecoder.decodeStringElement(descriptor, 1)
            bitMask = 3
        } else {
            var decoding = true
            while (decoding) {
                // Each index sets its bit (1 for key, 2 for keyFun), DECODE_DONE ends the object, and any
                // other index throws.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // The key decoded so far is passed as the previous value, so a repeated
                        // index hands the earlier result to KeySerializer.
                        keyInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, KeySerializer, keyInfo)
                        bitMask = bitMask or 1
                    }

                    1 -> {
                        keyFun = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the object is built, which matches the beginStructure
        // call above.
        compositeDecoder.endStructure(descriptor)
        // keyFun is still null here if it never arrived, and then takes its default "".
        return DeviceKey(keyInfo, keyFun ?: "")
    }
}
