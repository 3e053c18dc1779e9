/*
 * Base logger whose level helpers pass through logNow into log. There, events below verbosity are
 * dropped and the rest become LogEvent objects handed to the subclass's consume. A shared,
 * replaceable instance lives in the companion and starts as a console logger at INFO.
 */
package io.mpos.taptophone.logger

import com.visa.logger.EventConsumer
import com.visa.logger.LogEvent
import com.visa.logger.LogLevel

abstract class TapToPhoneLogger(open val verbosity: LogLevel) : EventConsumer {
    companion object {
        // Logger in use until another one is set
        @JvmStatic
        var logger: TapToPhoneLogger? = DefaultTapToPhoneLogger(LogLevel.INFO)
    }

    fun log(
        tag: String,
        message: String,
        throwable: Throwable?,
        level: LogLevel
    ) {
        // The check runs before the event is built, so dropped levels cost no LogEvent or
        // stacktrace string.
        if (level < verbosity) return

        val logRequest = LogEvent(
            message = message,
            source = tag,
            logLevel = level,
            exceptionDetails = throwable?.let {
                // The exceptionMessage entry holds the throwable's class description, such as
                // "class java.lang.IllegalStateException", not its message; without a throwable
                // the map is empty.
                mapOf(
                    "stacktrace" to it.stackTraceToString(),
                    "exceptionMessage" to it.javaClass.toString()
                )
            } ?: emptyMap()
        )
        consume(logRequest)

    }

    /**
     * Invokes messageBlock once and passes its string on; the verbosity check in log comes after
     * that call.
     */
    private fun logLazy(tag: String, messageBlock: () -> String, throwable: Throwable?, level: LogLevel) =
        logNow(tag, messageBlock(), throwable, level)

    private fun logNow(tag: String, message: String, throwable: Throwable?, level: LogLevel) =
        log(tag, message, throwable, level)

    internal fun trace(tag: String, message: String) = logNow(tag, message, null, LogLevel.TRACE)
    internal fun debug(tag: String, message: String) = logNow(tag, message, null, LogLevel.DEBUG)
    internal fun info(tag: String, message: String) = logNow(tag, message, null, LogLevel.INFO)
    internal fun warn(tag: String, message: String, throwable: Throwable? = null) =
        logNow(tag, message, throwable, LogLevel.WARN)

    internal fun error(tag: String, message: String, throwable: Throwable? = null) =
        logNow(tag, message, throwable, LogLevel.ERROR)


    internal fun trace(tag: String, messageBlock: () -> String) = logLazy(tag, messageBlock, null, LogLevel.TRACE)
    internal fun debug(tag: String, messageBlock: () -> String) = logLazy(tag, messageBlock, null, LogLevel.DEBUG)
    internal fun info(tag: String, messageBlock: () -> String) = logLazy(tag, messageBlock, null, LogLevel.INFO)
    internal fun warn(tag: String, messageBlock: () -> String) = logLazy(tag, messageBlock, null, LogLevel.WARN)
    /**
     * The throwable comes before the lambda so the message block can be written as a trailing
     * lambda.
     */
    internal fun error(tag: String, throwable: Throwable?, messageBlock: () -> String) = logLazy(tag, messageBlock, throwable, LogLevel.ERROR)
}
