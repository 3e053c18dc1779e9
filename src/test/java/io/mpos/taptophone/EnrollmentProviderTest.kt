/*
 * Runs TapToPhoneProvider's enrollment and eligibility calls on Robolectric against a BackendStub
 * server and the settings in KicStandInSettings. Each test starts the library as a process start
 * would, then creates a provider that calls the server's base URL as merchant-1. Results are
 * checked in three places: the enrollment state flow, the library's local information store, and
 * the number of WorkManager entries tagged metrics.
 */
package io.mpos.taptophone

import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.KicStandInSettings

@RunWith(RobolectricTestRunner::class)
class EnrollmentProviderTest {
    private val server = BackendStub()
    private lateinit var provider: TapToPhoneProvider

    @Before
    fun setUp() {
        // Reset before the library starts, so settings changed by an earlier test cannot reach its
        // initializer.
        KicStandInSettings.reset()
        // As at a process start: androidx.startup runs the library's initializer.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        // server.start() supplies the base URL; merchant-1 is the merchant id later expected in
        // the store.
        provider = TapToPhoneProvider.create(StandInAuthRetrofitBoundary(server.start(), "merchant-1", "token"))
    }

    @After
    fun tearDown() {
        server.close()
        KicStandInSettings.reset()
    }

    /**
     * Casts rather than checks, so a successful result fails the test with a ClassCastException.
     */
    private fun error(result: EnrollmentResult) = result as EnrollmentResult.EnrollmentError

    /**
     * Polls every 50 ms, up to 5 s, until at least before plus added entries exist, then returns
     * how many exceed before. With before 3 and added 2 it waits for 5 entries; a sixth would
     * return 3 and fail an assertEquals(2, ...).
     */
    private suspend fun queuedMetricsAfter(before: Int, added: Int): Int {
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        withTimeout(5_000) { while (work.getWorkInfosByTag("metrics").get().size < before + added) delay(50) }
        return work.getWorkInfosByTag("metrics").get().size - before
    }

    @Test
    fun enrollsNewDeviceStoresItAndReEnrollsItAsExisting() = runBlocking {
        val state = provider.deviceEnrollmentStateFlow()
        assertEquals(EnrollmentState.NotEnrolled, state.value)
        val ui = TtpUiProvider.create(InternalTapToPhoneConfiguration())
        assertEquals(false, ui.isDeviceEnrolled())
        // With added 0 this returns at once, giving the count already queued by the start as a
        // baseline.
        val metrics = queuedMetricsAfter(0, 0)

        assertEquals(EnrollmentResult.Enrolled, provider.enrollNewDevice("T2P0000001"))
        // The start message and the enrolled metric.
        assertEquals(2, queuedMetricsAfter(metrics, 2))
        // The state flow updates asynchronously after enrollNewDevice returns, so wait for
        // Enrolled.
        withTimeout(5_000) { state.first { it == EnrollmentState.Enrolled } }
        val device = server.registeredDevices.single()
        // Waits for a value with device id, buttons and schemes all set, so a partly written store
        // is never asserted.
        val stored = withTimeout(5_000) {
            TapToPhoneLibraryInitializer.localInformationStore.data.first { it.vacDeviceId.isNotEmpty() && it.supportedButtonsCount > 0 && it.schemesCount > 0 }
        }
        assertEquals(listOf("merchant-1", "T2P0000001", device.vacDeviceId), listOf(stored.merchantId, stored.enrolledImei, stored.vacDeviceId))
        assertEquals(true, stored.deviceEnrolled)
        assertEquals(true, ui.isDeviceEnrolled())
        assertEquals(2, stored.schemesCount)

        assertEquals(EnrollmentResult.Enrolled, provider.enrollExistingDevice("T2P0000001"))
        // Re-enrolling the same serial keeps one registered device and raises its registration
        // count to 2.
        assertEquals(2, server.registeredDevices.single().registrations)
    }

    @Test
    fun failuresCarryTheirTypeStepAndRequestId() = runBlocking {
        val metrics = queuedMetricsAfter(0, 0)
        val unknown = error(provider.enrollExistingDevice("T2P0000009"))
        assertEquals(EnrollmentErrorType.DeviceRegistrationDeviceNotFound, unknown.errorType)
        assertEquals("RE_REGISTER_DEVICE", unknown.enrollmentStep)
        assertNotNull(unknown.requestId)

        // Only the next devices/register call answers 500 with INTERNAL_ERROR.
        server.failNext("devices/register", 500, "INTERNAL_ERROR")
        val serverError = error(provider.enrollNewDevice("T2P0000002"))
        assertEquals(EnrollmentErrorType.ServerError to "REGISTER_DEVICE", serverError.errorType to serverError.enrollmentStep)
        assertNotNull(serverError.requestId)
        // Four metric entries are expected across the two failed attempts.
        assertEquals(4, queuedMetricsAfter(metrics, 4))
        assertEquals(EnrollmentState.NotEnrolled, provider.deviceEnrollmentStateFlow().value)
    }

    @Test
    fun eligibilityCheckReportsTheKicAnswer() = runBlocking {
        assertEquals(EligibilityCheckResult.EligibilityCheckPassed, provider.checkForDeviceEligibilityErrors())
        // Makes the KiC client answer not eligible, which the provider reports as
        // NFC_NOT_AVAILABLE.
        KicStandInSettings.eligible = false
        assertEquals(
            EligibilityCheckResult.EligibilityCheckFailed(setOf(EligibilityErrorType.NFC_NOT_AVAILABLE)),
            provider.checkForDeviceEligibilityErrors(),
        )
        // With eligible still false, enrollment fails at its eligibility step with the matching
        // error type.
        val refused = error(provider.enrollNewDevice("T2P0000003"))
        assertEquals(EnrollmentErrorType.EligibilityNfcNotAvailable to "ELIGIBILITY_CHECK", refused.errorType to refused.enrollmentStep)
    }
}
