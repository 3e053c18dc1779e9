/*
 * Writes an Amount as a string fixed to its currency's number of decimal places, looked up by ISO
 * code. Reading an Amount back is not supported and always throws.
 */
package io.mpos.taptophone.obfuscated

import com.visa.utils.exponentByIsoCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import java.math.RoundingMode

internal class AmountSerializer : KSerializer<Amount> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "Amount",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: Amount) {
        // An unknown currency code fails serialization rather than falling back to a default
        // scale.
        val exponent = exponentByIsoCode(value.currency) ?: throw IllegalStateException("Unknown currency ${value.currency}")
        // Rounding is HALF_UP. With exponent 2, 12.345 becomes "12.35" and 10 becomes "10.00".
        // With exponent 0, 12.5 becomes "13".
        val amountAsString = value.value
            .setScale(exponent, RoundingMode.HALF_UP).toString()
        if (encoder is JsonEncoder) {
            encoder.encodeJsonElement(JsonPrimitive(amountAsString))
        } else {
            encoder.encodeString(amountAsString)
        }
    }

    override fun deserialize(decoder: Decoder): Amount {
        throw NotImplementedError("Deserialization is not supported for Amount class")
    }
}
