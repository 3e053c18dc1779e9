/*
 * Runs device enrollment end to end under Robolectric. TapToPhoneProvider starts
 * EnrollDeviceActivity for a result from a host activity, and the tests talk to a BackendStub
 * server. Each test takes the started intent from the host's shadow, builds the activity from it,
 * and waits for its Compose screen. It then presses Continue and reads the result code and extras
 * the activity finished with. The local information store is shared across tests, so tearDown
 * empties it. Otherwise an enrollment made in one test would be seen by the next.
 */
package io.mpos.taptophone.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration
import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation
import io.mpos.taptophone.R
import io.mpos.taptophone.TapToPhoneLibraryInitializer
import io.mpos.taptophone.TapToPhoneProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.KicStandInSettings
import java.io.File

/**
 * Native graphics make view drawing produce real pixels, which the primary colour check reads
 * back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnrollDeviceActivityTest {
    /**
     * The empty rule starts no activity of its own. It finds the Compose content of the activities
     * that the tests build themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BackendStub()
    private lateinit var provider: TapToPhoneProvider
    private lateinit var host: Activity

    @Before
    fun setUp() {
        // As at a process start: androidx.startup runs the library's initializer.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        // The boundary points the provider at the local server that start() brings up. The
        // initializer has already run by then.
        provider = TapToPhoneProvider.create(StandInAuthRetrofitBoundary(server.start(), "merchant-1", "token"))
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.close()
        KicStandInSettings.reset()
        // Reset to the default instance, the store no longer holds the device enrolled by this
        // test.
        runBlocking { TapToPhoneLibraryInitializer.localInformationStore.updateData { LocalInformation.getDefaultInstance() } }
    }

    /**
     * waitForIdle inside the condition lets the main looper run between checks, so backend replies
     * reach the screen. The wait gives up after 10 seconds.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.waitForIdle()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    // Opens the activity that the provider started for a result, as the system would.
    private fun openStartedActivity(requestCode: Int): EnrollDeviceActivity {
        // Taking the next started activity consumes it, so a later call sees only activities
        // started after this one. The request code must be the one the provider was given.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(requestCode, started.requestCode)
        return Robolectric.buildActivity(EnrollDeviceActivity::class.java, started.intent).setup().get()
    }

    /**
     * isFinishing becomes true once the activity has set its result and called finish. The wait
     * allows 15 seconds because enrollment makes several backend calls.
     */
    private fun awaitResult(activity: EnrollDeviceActivity) = compose.waitUntil(15_000) { compose.waitForIdle(); activity.isFinishing }

    @Test
    fun enrollDeviceEnrollsANewDeviceInTheConfiguredColourAndFinishesWithItsSerial() {
        // The kernel app check passes; the server knows no device, so a new serial is assigned.
        provider.internalTapToPhoneUiConfiguration = InternalTapToPhoneUiConfiguration(colorPrimary = 0xFF00897B)
        provider.enrollDevice(host, 7)
        val activity = openStartedActivity(7)

        waitForText(context.getString(R.string.ttp_assigned_serial_number))
        // single() fails unless exactly one device was registered, so the new serial shown on
        // screen is the only one the server holds.
        val serial = server.registeredDevices.single().serialNumber
        compose.onNodeWithText(serial).assertExists()
        val view = activity.window.decorView
        // The decor view already has its size because setup() laid the activity out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("target/screenshots").mkdirs()
        File("target/screenshots/enroll-activity-assigned-serial.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The configured ARGB value with full alpha becomes a negative Int through toInt(). That
        // is exactly how getPixels reports an opaque pixel of that colour.
        assertTrue("the configured primary colour is drawn", 0xFF00897B.toInt() in pixels)
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        awaitResult(activity)

        val result = shadowOf(activity)
        assertEquals(3489523, result.resultCode)
        // The extras carry the outcome and the serial number the server assigned.
        assertEquals("deviceEnrolled", result.resultIntent.getStringExtra("enrollmentResult"))
        assertEquals(serial, result.resultIntent.getStringExtra("serialNumber"))
    }

    @Test
    fun reEnrollDeviceEnrollsAnAssignedSerialAsExistingAndRefusesAnInvalidOne() {
        // The device is first activated as new: the server assigns its serial number.
        provider.enrollDevice(host, 7)
        val enrolled = openStartedActivity(7)
        waitForText(context.getString(R.string.ttp_assigned_serial_number))
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        awaitResult(enrolled)
        val known = server.registeredDevices.single()
        // The serial number assigned in the first enrollment is used here, so the server already
        // knows the device.
        provider.reEnrollDevice(host, known.serialNumber, 8)
        val activity = openStartedActivity(8)
        awaitResult(activity)

        // Re-enrolling registers the same device a second time instead of adding a new one.
        assertEquals(2, known.registrations)
        assertEquals(listOf(known.serialNumber), server.registeredDevices.map { it.serialNumber })
        assertEquals("deviceEnrolled", shadowOf(activity).resultIntent.getStringExtra("enrollmentResult"))
        assertEquals(known.serialNumber, shadowOf(activity).resultIntent.getStringExtra("serialNumber"))

        // The invalid serial number is refused synchronously with IllegalArgumentException, before
        // any activity is started.
        val refused = runCatching { provider.reEnrollDevice(host, "t2p-42", 9) }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }
}
