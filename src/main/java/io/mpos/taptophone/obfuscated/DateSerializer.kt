/*
 * Converts Date values to and from text in one fixed pattern. Dates are formatted and parsed in
 * UTC with the US locale, so the device's time zone and locale do not change the result.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Serializes [Date] values as UTC strings in the `yyyy-MM-dd HH:mm:ss` format.
 */
object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "Date",
        PrimitiveKind.STRING
    )

    /**
     * This is a getter, so each format or parse call builds its own formatter and no formatter
     * instance is shared between calls.
     */
    private val dateFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(dateFormat.format(value))
    }

    override fun deserialize(decoder: Decoder): Date {
        return dateFormat.parse(decoder.decodeString()) ?: throw IllegalArgumentException("Invalid date format")
    }
}
