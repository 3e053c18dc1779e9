/*
 * Checks ReaderController against a BackendStub server, using the ReaderApi built from an
 * authenticated Retrofit: finding readers, fetching a new serial and reporting a failed fetch. A
 * second test round-trips reader dates through DateSerializer on four threads at once.
 */
package io.mpos.taptophone

import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import io.mpos.taptophone.obfuscated.DateSerializer
import io.mpos.taptophone.obfuscated.ReaderApi
import io.mpos.taptophone.obfuscated.ReaderController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ReaderControllerTest {
    private val server = BackendStub()
    private val controller = ReaderController(
        StandInAuthRetrofitBoundary(server.start(), "merchant-1", "token")
            .createNewAuthenticatedRetrofit(emptyList())
            .create(ReaderApi::class.java),
        CoroutineScope(Dispatchers.IO),
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun readersAndANewSerialAreTakenFromTheServersAnswer() = runBlocking {
        // Registers one device whose model is the hardware id expected back.
        server.addDevice("merchant-1", "T2P0000001", model = "Pixel 8")

        // getOrThrow rethrows the error of a failed Result, failing the test.
        val page = controller.findReaders("TAP_TO_PHONE_ANDROID", "Pixel 8", 10, 0).getOrThrow()
        val reader = page.devices.single()
        assertEquals(listOf("T2P0000001", "Pixel 8", "TAP_TO_PHONE_ANDROID"), listOf(reader.deviceId, reader.hardwareId, reader.readerModel))
        assertEquals(1, page.total)

        // A serial is ten characters from 1-9, A-N and P-Z, so never 0 or O.
        assertTrue(controller.fetchNewSerialNumber().getOrThrow().matches(Regex("[1-9A-NP-Z]{10}")))
        server.failNext("readers/serialNumber", 503, "UNAVAILABLE")
        // The 503 arrives as a failed Result, not a thrown exception.
        assertTrue(controller.fetchNewSerialNumber().isFailure)
    }

    @Test
    fun readerDatesKeepTheirTextWhenDecodedOnParallelThreads() {
        val wrong = AtomicInteger()
        (1..4).map { t ->
            thread {
                repeat(2000) { i ->
                    val text = "\"202$t-0$t-1${i % 10} 1${i % 10}:0$t:45\""
                    val back = runCatching { Json.encodeToString(DateSerializer, Json.decodeFromString(DateSerializer, text)) }
                    // A throw and a changed text both count as wrong.
                    if (back.getOrNull() != text) wrong.incrementAndGet()
                }
            }
        }.forEach { it.join() }
        assertEquals(0, wrong.get())
    }
}
