/*
 * Formats log text. currentInstantSeconds gives the ISO-8601 UTC instant with nanoseconds zeroed,
 * so no fraction prints. truncate cuts long text; for example, 600 chars at 512 keeps 512 plus
 * "...(88 more chars)".
 */
package io.mpos.taptophone.obfuscated

import java.time.Instant
import java.time.temporal.ChronoField

internal object LogFormat {
    fun currentInstantSeconds(): String {
        val instant = Instant.now()
        return instant.with(ChronoField.NANO_OF_SECOND, 0L).toString()
    }

    fun truncateForLog(text: String): String = truncate(text, 512)

    fun truncate(text: String, maxLen: Int): String =
        if (text.length > maxLen) {
            "${text.substring(0, maxLen)}...(${text.length - maxLen} more chars)"
        } else {
            text
        }
}
