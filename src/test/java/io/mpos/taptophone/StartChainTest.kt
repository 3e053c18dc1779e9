/*
 * Covers the library start on Robolectric. The first test lets InitializationProvider run
 * TapToPhoneLibraryInitializer eagerly, then checks that its logger writes to Logcat and that a
 * created provider reports NotEnrolled. The second runs the initializer on a context with its own
 * files directory over a store already marked enrolled, and expects the KiC client's transaction
 * config to replace the stored currencies and buttons and the periodic start work to be queued.
 * Because the initializer's component and store are process-wide, the second test restores the
 * earlier values afterwards.
 */
package io.mpos.taptophone

import android.content.Context
import android.content.ContextWrapper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import com.visa.kic.sdk.connector.data.EnrollmentConfig
import com.visa.kic.sdk.connector.data.MerchantConfig
import com.visa.kic.sdk.connector.service.KiCThinClient
import io.mpos.taptophone.LocalInformationOuterClass.Button
import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation
import io.mpos.taptophone.logger.logInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import standin.KicStandInSettings
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BackendStub()
    /**
     * Lazy, so the server starts only when a test first uses auth.
     */
    private val auth by lazy { StandInAuthRetrofitBoundary(server.start(), "merchant-1", "token") }

    @After
    fun tearDown() = server.close()

    @Test
    fun appStartRunsTheInitializerAndCreateGivesAProvider() {
        // As at a process start, the manifest's InitializationProvider (which Robolectric builds only
        // on request) hands the initializers named in the manifest to androidx.startup.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        // Eager initialization shows that the manifest start ran the initializer, not a later
        // on-demand request.
        assertTrue(AppInitializer.getInstance(context).isEagerlyInitialized(TapToPhoneLibraryInitializer::class.java))
        // The start's logger writes the library's lines to Logcat.
        logInfo("StartChainTest", "started")
        assertEquals("started", ShadowLog.getLogsForTag("StartChainTest").single().msg)

        assertEquals(EnrollmentState.NotEnrolled, TapToPhoneProvider.create(auth).deviceEnrollmentStateFlow().value)
    }

    @Test
    fun startOnAnEnrolledStoreReplacesCurrenciesAndButtonsWithTheKicConfiguration() = runBlocking {
        // The start runs once per process, so this one runs on its own files directory.
        val appContext = OwnFilesContext(context, Files.createTempDirectory("start").toFile())
        // One currency and one button, so a refresh from the KiC config shows as a change.
        val stored = LocalInformation.newBuilder().setDeviceEnrolled(true)
            .addCurrencies("EUR").addSupportedButtons(Button.Cancel).build()
        File(appContext.filesDir, "datastore").mkdirs()
        // Written before the start, at the path the initializer's store reads from.
        File(appContext.filesDir, "datastore/local_information.pb").writeBytes(stored.toByteArray())
        val kic = KiCThinClient.getInstance()
        kic.init(appContext, MerchantConfig("https://vac.test/", "enc-key", "gid-key", "de", "DE"))
        kic.enrollDevice(appContext, EnrollmentConfig("vac-device-1", "kid-1", "", ""))
        // The !! fails the test if the enrolled client returns no config.
        val expected = kic.getTransactionConfig(appContext).transactionConfig!!
        // Saved before the start replaces them; getOrNull gives null where reading throws because
        // nothing was set.
        val processComponent = runCatching { TapToPhoneLibraryInitializer.tapToPhoneComponent }.getOrNull()
        val processStore = runCatching { TapToPhoneLibraryInitializer.localInformationStore }.getOrNull()
        try {
            TapToPhoneLibraryInitializer().create(appContext)

            val refreshed = withTimeout(10_000) {
                // More than one button can only come from the refresh, since the written store
                // held one.
                TapToPhoneLibraryInitializer.localInformationStore.data.first { it.supportedButtonsCount > 1 }
            }
            assertEquals(expected.currencyCodes, refreshed.currenciesList)
            assertEquals(expected.supportedButtons, refreshed.supportedButtonsList.map { it.name })
            val startupWork = WorkManager.getInstance(appContext).getWorkInfosForUniqueWork("kic_periodic_startup_worker").get()
            assertEquals(1, startupWork.size)
        } finally {
            // Restores only values that existed, so later tests in this process see the earlier
            // start.
            processComponent?.let { TapToPhoneLibraryInitializer.tapToPhoneComponent = it }
            processStore?.let { TapToPhoneLibraryInitializer.localInformationStore = it }
            KicStandInSettings.reset()
        }
    }

    /**
     * Redirects filesDir to the temp directory; returning itself as application context keeps code
     * that switches to getApplicationContext on that same directory.
     */
    private class OwnFilesContext(base: Context, private val dir: File) : ContextWrapper(base) {
        override fun getFilesDir(): File = dir

        override fun getApplicationContext(): Context = this
    }
}
