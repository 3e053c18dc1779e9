/*
 * Converts VacTcConfig, made of three required strings, to and from kotlinx.serialization formats
 * in the plugin-generated shape. The descriptor, the child serializers, serialize and deserialize
 * all share the index order serverBaseUrl 0, isoCountry 1, isoLanguage 2, so they must be changed
 * together. Deserialize fills three nullable locals and throws for the first one still null.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object VacTcConfigSerializer : GeneratedSerializer<VacTcConfig> {
    /**
     * Every element is marked non-optional; the serial name is the type name used in missing-field
     * errors.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("io.mpos.taptophone.internal.business.VacTcConfig", this, 3).apply {
            addElement("serverBaseUrl", false)
            addElement("isoCountry", false)
            addElement("isoLanguage", false)
        }

    /**
     * None of the three is nullable, matching the non-null fields of VacTcConfig.
     */
    override fun childSerializers(): Array<KSerializer<*>> {    return arrayOf(String.serializer(), String.serializer(), String.serializer())
    }
    /**
     * Writes the three strings in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: VacTcConfig) {    val compositeEncoder = encoder.beginStructure(descriptor)
        run {
            val obj = value.serverBaseUrl
            compositeEncoder.encodeStringElement(descriptor, 0, obj)
        }
        run {
            val obj = value.isoCountry
            compositeEncoder.encodeStringElement(descriptor, 1, obj)
        }
        run {
            val obj = value.isoLanguage
            compositeEncoder.encodeStringElement(descriptor, 2, obj)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Each field starts out null, so a field that never arrives stays null and is caught when the
     * object is built.
     */
    override fun deserialize(decoder: Decoder): VacTcConfig {    var seen: Int = 0
        var serverBaseUrl: String? = null
        var isoCountry: String? = null
        var isoLanguage: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the three strings are read in descriptor order with no index lookup.
        if (compositeDecoder.decodeSequentially()) {
            serverBaseUrl = compositeDecoder.decodeStringElement(descriptor, 0)
            isoCountry = compositeDecoder.decodeStringElement(descriptor, 1)
            isoLanguage = compositeDecoder.decodeStringElement(descriptor, 2)
            // All three elements are present when decoding sequentially.
            seen = 0x7
        } else {
            while (true) {
                // Reads by index until DECODE_DONE, and an unknown index throws. For example,
                // input holding only isoCountry and isoLanguage sets seen to 0x6 and leaves
                // serverBaseUrl null.
                val i = compositeDecoder.decodeElementIndex(descriptor)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    0 -> {
                        serverBaseUrl = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen = (seen or 0x1);
                    }
                    1 -> {
                        isoCountry = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = (seen or 0x2);
                    }
                    2 -> {
                        isoLanguage = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen = (seen or 0x4);
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The elvis checks run in constructor order, so when several fields are missing, the first
        // missing one in index order is reported.
        compositeDecoder.endStructure(descriptor)
        // A missing field is reported by name.
        return VacTcConfig(serverBaseUrl ?: throw MissingFieldException("serverBaseUrl", descriptor.serialName), isoCountry ?: throw MissingFieldException("isoCountry", descriptor.serialName), isoLanguage ?: throw MissingFieldException("isoLanguage", descriptor.serialName))
    }
}
