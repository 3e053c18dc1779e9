// Stand-in for the logger library, which can't be had here: the log levels, the event a logger
// consumes, and the stack-trace lookup that the project's loggers use.
package com.visa.logger

/**
 * Declared from least to most severe, so `<` and `>=` compare severity.
 */
enum class LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}

/**
 * exceptionDetails holds the stack trace under the key "stacktrace" (see [stacktrace]); it is
 * empty when nothing was thrown.
 */
data class LogEvent(
    val message: String,
    val source: String,
    val logLevel: LogLevel,
    val exceptionDetails: Map<String, String>,
)

interface EventConsumer {
    fun consume(event: LogEvent)
}

/**
 * The stack trace carried by the event, or null when it carries none.
 */
fun stacktrace(event: LogEvent): String? = event.exceptionDetails["stacktrace"]
