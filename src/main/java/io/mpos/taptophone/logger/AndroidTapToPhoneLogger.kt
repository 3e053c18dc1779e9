/*
 * Sends log events to Android logcat, picking the Log call from the event's level and splitting
 * long text so no single call passes 4000 characters.
 */
package io.mpos.taptophone.logger

import android.util.Log
import com.visa.logger.LogEvent
import com.visa.logger.LogLevel
import com.visa.logger.stacktrace

class AndroidTapToPhoneLogger(
    level: LogLevel,
) : TapToPhoneLogger(level) {
    companion object {
        private const val ANDROID_MAX_LINE_LENGTH = 4000
    }

    /**
     * Maps each LogLevel to the matching android.util.Log function, with TRACE going to verbose.
     */
    private fun getAndroidLogFunction(
        event: LogEvent,
    ): (tag: String, msg: String) -> Unit =
        when (event.logLevel) {
            LogLevel.TRACE -> Log::v
            LogLevel.DEBUG -> Log::d
            LogLevel.INFO -> Log::i
            LogLevel.WARN -> Log::w
            LogLevel.ERROR -> Log::e
        }

    override fun consume(event: LogEvent) {
        val logFunction = getAndroidLogFunction(event)
        // When stacktrace yields text, it follows the message on a new line; a 9000-character
        // result goes out as 4000, 4000 and 1000 characters under the same tag.
        val message = stacktrace(event)
            ?.let { "${event.message}\n$it" }
            ?: event.message

        // Long messages are logged in chunks of at most ANDROID_MAX_LINE_LENGTH characters.
        message.chunked(ANDROID_MAX_LINE_LENGTH).forEach { logFunction(event.source, it) }
    }
}
