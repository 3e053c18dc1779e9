/*
 * Logging helpers that forward to the shared logger held on TapToPhoneLogger's companion; when
 * that logger is null, every call does nothing and returns null. The Any extensions use the
 * receiver's simple class name as the tag and forward only when the logger's verbosity is at or
 * below TRACE or DEBUG. The tag-based functions skip that check and leave filtering to the logger.
 */
package io.mpos.taptophone.logger

import com.visa.logger.LogLevel

/**
 * A message string is built by the caller even when verbosity is above TRACE and the call is
 * skipped.
 */
fun Any.logT(message: String) =
    TapToPhoneLogger.Companion.logger?.takeIf { it.verbosity <= LogLevel.TRACE }?.trace(javaClass.simpleName, message)

/**
 * The block is handed on unevaluated, so whether it runs is left to the logger's trace.
 */
fun Any.logT(messageBlock: () -> String) =
    TapToPhoneLogger.Companion.logger?.takeIf { it.verbosity <= LogLevel.TRACE }
        ?.trace(javaClass.simpleName, messageBlock)

fun Any.logD(message: String) =
    TapToPhoneLogger.Companion.logger?.takeIf { it.verbosity <= LogLevel.DEBUG }?.debug(javaClass.simpleName, message)

fun Any.logD(messageBlock: () -> String) =
    TapToPhoneLogger.Companion.logger?.takeIf { it.verbosity <= LogLevel.DEBUG }
        ?.debug(javaClass.simpleName, messageBlock)



/**
 * Unlike logT and logD, these forward at every verbosity.
 */
fun logTrace(tag: String, message: String) = TapToPhoneLogger.Companion.logger?.trace(tag, message)

fun logDebug(tag: String, message: String) = TapToPhoneLogger.Companion.logger?.debug(tag, message)

fun logInfo(tag: String, message: String) = TapToPhoneLogger.Companion.logger?.info(tag, message)

fun logWarn(tag: String, message: String, exception: Throwable? = null) = TapToPhoneLogger.Companion.logger?.warn(tag, message, exception)

fun logError(tag: String, message: String, throwable: Throwable? = null) = TapToPhoneLogger.Companion.logger?.error(tag,
    message, throwable)

fun logTrace(tag: String, messageBlock: () -> String) = TapToPhoneLogger.Companion.logger?.trace(tag, messageBlock)

fun logDebug(tag: String, messageBlock: () -> String) = TapToPhoneLogger.Companion.logger?.debug(tag, messageBlock)

fun logInfo(tag: String, messageBlock: () -> String) = TapToPhoneLogger.Companion.logger?.info(tag, messageBlock)

/**
 * The block overload of warn takes no throwable.
 */
fun logWarn(tag: String, messageBlock: () -> String) = TapToPhoneLogger.Companion.logger?.warn(tag, messageBlock)
