/*
 * Prints log events to standard output, or to standard error for ERROR, as a line of bracketed
 * level, source and message followed by any stacktrace text.
 */
package io.mpos.taptophone.logger

import com.visa.logger.LogEvent
import com.visa.logger.LogLevel
import com.visa.logger.stacktrace

class DefaultTapToPhoneLogger(
    level: LogLevel,
) : TapToPhoneLogger(level) {
    override fun consume(event: LogEvent) {
        if (event.logLevel == LogLevel.ERROR) {
            System.err.println("[${event.logLevel}] ${event.source}: ${event.message}")
            stacktrace(event)?.let(System.err::println)
        } else {
            println("[${event.logLevel}] ${event.source}: ${event.message}")
            stacktrace(event)?.let(::println)
        }
    }
}
