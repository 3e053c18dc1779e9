package io.mpos.taptophone

import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import io.mpos.taptophone.obfuscated.ReaderApi
import io.mpos.taptophone.obfuscated.ReaderController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
    fun readersArePagedAndANewSerialIsHandedOut() = runBlocking {
        listOf("T2P03", "T2P01", "T2P02").forEach { server.addDevice("merchant-1", it, model = "Pixel 8") }
        server.addDevice("merchant-1", "T2P04", model = "Galaxy")

        val first = controller.runSession("TAP_TO_PHONE_ANDROID", "Pixel 8", 2, 0).getOrThrow()
        val second = controller.runSession("TAP_TO_PHONE_ANDROID", "Pixel 8", 2, 2).getOrThrow()
        assertEquals(listOf("T2P01", "T2P02"), first.devices.map { it.deviceId })
        assertEquals(listOf("T2P03"), second.devices.map { it.deviceId })
        assertEquals(3, first.total)
        assertEquals("Pixel 8", first.devices.first().hardwareId)

        assertTrue(controller.fetchState().getOrThrow().matches(Regex("[1-9A-NP-Z]{10}")))
        server.failNext("readers/serialNumber", 503, "UNAVAILABLE")
        assertTrue(controller.fetchState().isFailure)
    }
}
