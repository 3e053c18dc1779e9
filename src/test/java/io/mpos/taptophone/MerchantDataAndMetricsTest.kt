/*
 * Checks that the provider's merchant flows mirror the library's local information store, and that
 * queued metrics reach the BackendStub server through WorkManager. Setup initializes a test
 * WorkManager running work on a SynchronousExecutor, starts the library directly, then creates a
 * provider for merchant-1. Enqueued metric work waits for a network until runQueuedMetrics marks
 * its constraints met.
 */
package io.mpos.taptophone

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import io.mpos.taptophone.LocalInformationOuterClass.Button
import io.mpos.taptophone.LocalInformationOuterClass.Scheme
import io.mpos.taptophone.obfuscated.TransactionEvents
import io.mpos.taptophone.obfuscated.TransactionMetrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.KicStandInSettings

@RunWith(RobolectricTestRunner::class)
class MerchantDataAndMetricsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BackendStub()
    private lateinit var provider: TapToPhoneProvider

    @Before
    fun setUp() {
        KicStandInSettings.reset()
        // Must come before the library start, so the work it enqueues lands in this test
        // WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // The start on this test's own files directory, then create with the sign-in stand-in.
        TapToPhoneLibraryInitializer().create(context)
        provider = TapToPhoneProvider.create(StandInAuthRetrofitBoundary(server.start(), "merchant-1", "token"))
    }

    @After
    fun tearDown() {
        server.close()
        KicStandInSettings.reset()
    }

    @Test
    fun merchantFlowsShowTheStoredDataAndFollowIt() = runBlocking {
        val store = TapToPhoneLibraryInitializer.localInformationStore
        // Writes the store directly; the flows translate Scheme.VISA to PaymentScheme.VISA and
        // Button.PayByLink to PAY_BY_LINK.
        store.updateData {
            it.toBuilder().setMerchantId("merchant-1").setEnrolledImei("T2P0000001").addCurrencies("EUR")
                .addSchemes(Scheme.VISA).addSchemes(Scheme.MASTERCARD).addSupportedButtons(Button.PayByLink).build()
        }
        assertEquals(
            MerchantConfiguration(setOf(PaymentScheme.VISA, PaymentScheme.MASTERCARD), setOf("EUR"), setOf(SupportedButtonType.PAY_BY_LINK)),
            withTimeout(10_000) { provider.merchantConfigurationFlow().first() },
        )

        // Unlimited capacity means send never suspends, so every emission is kept for receive.
        val information = Channel<MerchantInformation>(Channel.UNLIMITED)
        // Collects on Dispatchers.IO, off runBlocking's own thread, which stays free to receive
        // and update the store.
        val collecting = launch(Dispatchers.IO) { provider.merchantInformationFlow().collect { information.send(it) } }
        assertEquals(MerchantInformation("merchant-1", "T2P0000001", setOf("EUR")), withTimeout(10_000) { information.receive() })
        // clearCurrencies drops EUR before adding CHF, so the next emission has exactly one
        // currency.
        store.updateData { it.toBuilder().clearCurrencies().addCurrencies("CHF").build() }
        assertEquals(setOf("CHF"), withTimeout(10_000) { information.receive() }.supportedCurrencies)
        // runBlocking waits for its children, so the collector has to be cancelled for the test to
        // end.
        collecting.cancel()
    }

    @Test
    fun enrollmentAndTransactionMetricsArePostedByTheWorker() = runBlocking {
        // Enrollment also queues the reader metric that carries a vacDeviceId.
        provider.enrollNewDevice("T2P0000001")
        // The !! fails the test if the start left no feature.
        val metrics = TapToPhoneLibraryInitializer.tapToPhoneFeature!!.metricsGateway
        metrics.enqueueMetric(TransactionEvents.processInfoEvent("Checking pre conditions"))
        metrics.enqueueMetric(TransactionMetrics("tx-1", "session-1", "APPROVED", "merchant-1", "T2P0000001", emptyList()))
        runQueuedMetrics()

        // single fails unless exactly one posted reader metric has a vacDeviceId.
        val enrolled = server.readerMetrics.single { it["vacDeviceId"] != null }
        assertEquals("T2P0000001", enrolled["serialNumber"]!!.jsonPrimitive.content)
        assertEquals("TAP_TO_PHONE_ANDROID", enrolled["readerModel"]!!.jsonPrimitive.content)
        // The trace event queued first is posted inside the transaction metric as its one trace
        // point, not as a metric of its own.
        val posted = server.metrics.single()
        assertEquals("tx-1", posted["transaction"]!!.jsonObject["identifier"]!!.jsonPrimitive.content)
        assertEquals("Checking pre conditions", posted["tracePoints"]!!.jsonArray.single().jsonObject["info"]!!.jsonPrimitive.content)
    }

    // The metric work waits for a network: the test driver meets that, then the coroutine workers finish on their own.
    private fun runQueuedMetrics() {
        val workManager = WorkManager.getInstance(context)
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        // Marks every metric entry's constraints met, including those queued by the enrollment.
        workManager.getWorkInfosByTag("metrics").get().forEach { driver.setAllConstraintsMet(it.id) }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 s until all entries have finished.
        while (workManager.getWorkInfosByTag("metrics").get().any { !it.state.isFinished } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // Entries still running at the deadline, or finished as failed or cancelled, fail this
        // check.
        assertTrue(workManager.getWorkInfosByTag("metrics").get().all { it.state == WorkInfo.State.SUCCEEDED })
    }
}
