package io.mpos.taptophone.obfuscated

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds a date provider and a date formatter that uses the device's default time zone.
 */
internal class TimestampFormatter {
    val dateFormat: SimpleDateFormat

    init {
        val timeZone: TimeZone = TimeZone.getDefault()
        // Locale.US keeps the output independent of the device locale. Z appends a numeric offset
        // such as +0100.
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        dateFormat.timeZone = timeZone
    }

    val dateProvider = { Date() }
}
