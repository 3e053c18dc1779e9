/*
 * Checks the global TapToPhoneLogger.logger used by the log functions: a host logger receives only
 * events at or above its level, with exception details, and AndroidTapToPhoneLogger writes long
 * messages to Log in pieces. The previous logger is saved and put back after each test.
 */
package io.mpos.taptophone.logger

import android.util.Log
import com.visa.logger.LogEvent
import com.visa.logger.LogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TapToPhoneLoggerTest {
    private val previous = TapToPhoneLogger.logger

    @After
    fun restore() {
        TapToPhoneLogger.logger = previous
    }

    @Test
    fun hostLoggerGetsEventsAtOrAboveItsVerbosity() {
        val events = mutableListOf<LogEvent>()
        // At INFO, the debug line is dropped; info and error reach consume.
        TapToPhoneLogger.logger = object : TapToPhoneLogger(LogLevel.INFO) {
            override fun consume(event: LogEvent) {
                events += event
            }
        }
        logDebug("T", "hidden")
        logInfo("T", "shown")
        logError("T", "failed", IllegalStateException("boom"))

        assertEquals(listOf("shown", "failed"), events.map { it.message })
        assertEquals(LogLevel.ERROR, events[1].logLevel)
        assertTrue(events[1].exceptionDetails["stacktrace"]!!.contains("boom"))
    }

    @Test
    fun androidLoggerWritesLongMessagesToLogInChunks() {
        ShadowLog.clear()
        TapToPhoneLogger.logger = AndroidTapToPhoneLogger(LogLevel.DEBUG)
        logWarn("Tag", "x".repeat(9000))
        logTrace("Tag", "below verbosity")

        val logs = ShadowLog.getLogsForTag("Tag")
        // 9000 characters come out as 4000, 4000 and 1000, all at WARN, while the trace below
        // DEBUG writes nothing.
        assertEquals(listOf(4000, 4000, 1000), logs.map { it.msg.length })
        assertTrue(logs.all { it.type == Log.WARN })
    }
}
