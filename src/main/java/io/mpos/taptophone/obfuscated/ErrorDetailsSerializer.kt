/*
 * Reads an error-details JSON object and picks its concrete ErrorDetails type from the "reason"
 * field. It works only with a JSON decoder, and it decodes the chosen type from the whole object,
 * reason included, using the default Json instance rather than the decoder's own settings. Writing
 * is not supported.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ErrorDetailsSerializer : KSerializer<ErrorDetails> {
    /**
     * The descriptor declares no elements.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ErrorDetails")

    override fun serialize(encoder: Encoder, value: ErrorDetails) {
        // error throws IllegalStateException, so any attempt to encode ErrorDetails with this
        // serializer fails.
        error("Serialization is not supported")
    }

    override fun deserialize(decoder: Decoder): ErrorDetails {
        // The cast throws ClassCastException for any format other than JSON, and jsonObject throws
        // if the element is not an object.
        val jsonDecoder = decoder as JsonDecoder
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        // A missing reason gives null and, like any reason not listed here, falls through to
        // GeneralErrorDetails; a reason that is an object or an array makes jsonPrimitive throw.
        return when (jsonObject["reason"]?.jsonPrimitive?.content) {
            "DEVICE_MODEL_MANUFACTURER_MISMATCH" -> Json.decodeFromJsonElement<DeviceModelManufacturerMismatch>(jsonObject)
            "DEVICE_MERCHANT_MISMATCH" -> Json.decodeFromJsonElement<DeviceMerchantMismatch>(jsonObject)
            else -> Json.decodeFromJsonElement<GeneralErrorDetails>(jsonObject)
        }
    }
}
