/*
 * Renders the enrollment screens directly with setContent in a ComponentActivity. The screens are
 * tested one at a time through the callbacks they take, which the tests count or collect. Timed
 * screens run on a held main clock that the test advances by hand. Screens that call the backend
 * use a BackendStub server and a provider built on a boundary pointing at it. KicStandInSettings
 * decides whether the kernel app is installed or already enrolled, and it is reset after every
 * test. Each screen is also drawn to a PNG under target/screenshots.
 */
package io.mpos.taptophone.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import io.mpos.taptophone.ADAppTapToPhoneProvider
import io.mpos.taptophone.EnrollmentErrorTemplate
import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.EnrollmentFailedTemplate
import io.mpos.taptophone.InternalTapToPhoneConfiguration
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration
import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation
import io.mpos.taptophone.MpocCheckUiProvider
import io.mpos.taptophone.R
import io.mpos.taptophone.TapToPhoneLibraryInitializer
import io.mpos.taptophone.TapToPhoneProvider
import io.mpos.taptophone.TtpUiProvider
import io.mpos.taptophone.obfuscated.DeviceManufacturer
import io.mpos.taptophone.obfuscated.EnrollmentSuccessLayout
import io.mpos.taptophone.obfuscated.EnrollmentTypeSelectionView
import io.mpos.taptophone.obfuscated.SerialNumberInputLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Native graphics are needed for captureToImage to return the drawn pixels that the colour
 * assertion reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnrollmentScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BackendStub()
    /**
     * The boundary is created lazily, so the server starts only in tests that touch auth.
     */
    private val auth by lazy { StandInAuthRetrofitBoundary(server.start(), "merchant-1", "token") }

    @Before
    fun setUp() {
        // As at a process start: androidx.startup runs the library's initializer.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
    }

    @After
    fun tearDown() {
        server.close()
        KicStandInSettings.reset()
        // The store outlives this class (it is static), so the enrollment made here is undone.
        clearStore()
    }

    /**
     * Replacing the data with the default instance removes the enrolled device id and anything
     * else saved.
     */
    private fun clearStore() =
        runBlocking { TapToPhoneLibraryInitializer.localInformationStore.updateData { LocalInformation.getDefaultInstance() } }

    // Idles the main looper while waiting, so that view-model work posted there goes on.
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    /**
     * The text must be present in the semantics tree, not necessarily displayed.
     */
    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // Draws the screen shown now (native graphics) into target/screenshots/<name>.png.
    private fun screenshot(name: String): Bitmap {
        // The capture is taken from the root node, so it covers the whole composed screen.
        val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
        File("target/screenshots").apply { mkdirs() }.resolve("$name.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return bitmap
    }

    @Test
    fun showsTextAndCheckmarkThenClosesAfterThreeSeconds() {
        var closed = 0
        // With autoAdvance off, the clock moves only through advanceTimeBy, so the three-second
        // close is reached exactly when the test chooses.
        compose.mainClock.autoAdvance = false
        compose.setContent { EnrollmentSuccessLayout { closed++ } }
        compose.onNodeWithText(context.getString(R.string.ttp_device_activated_successfully)).assertIsDisplayed()
        compose.onNodeWithContentDescription(context.getString(R.string.ttp_successful_enrolment)).assertIsDisplayed()
        screenshot("enrollment-success")
        compose.mainClock.advanceTimeBy(2_900)
        assertEquals(0, closed)
        // The close fires between 2.9 s and 3.1 s, and only once.
        compose.mainClock.advanceTimeBy(200)
        assertEquals(1, closed)
    }

    @Test
    fun serialEntryRefusesAnInvalidNumberAndConfirmsAValidOne() {
        val confirmed = mutableListOf<String>()
        compose.setContent { SerialNumberInputLayout(onSerialNumberConfirmed = { confirmed += it }) }
        val field = compose.onNodeWithTag("SerialNumberInputLayout_textfield")
        // The input ab0 shows the invalid-characters message, and Continue then confirms nothing.
        field.performTextInput("ab0")
        val message = context.getString(R.string.ttp_error_serial_number_invalid_characters)
        waitForText(message)
        screenshot("serial-entry")
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        compose.waitForIdle()
        assertEquals(emptyList<String>(), confirmed)

        field.performTextClearance()
        // Lower-case input is accepted and confirmed in upper case as AB12CD34EF.
        field.performTextInput("ab12cd34ef")
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        waitFor { confirmed == listOf("AB12CD34EF") }
    }

    @Test
    fun failedContentShowsItsTextsAndDetails() {
        val error = EnrollmentErrorTemplate(
            EnrollmentErrorType.NetworkError, "REGISTER_DEVICE", requestId = "abc-123", originalError = "timeout", allowRetry = true,
        )
        var retried = 0
        var closed = 0
        compose.setContent {
            var expanded by remember { mutableStateOf(false) }
            // The expanded flag lives in the test's own state, so clicking Details changes it
            // through the callback passed here.
            EnrollmentFailedTemplate.EnrollmentFailedContent(error, expanded, { expanded = it }, { retried++ }, { closed++ }, false)
        }
        compose.onNodeWithText(context.getString(R.string.ttp_couldnt_activate_device)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.ttp_error_network)).assertIsDisplayed()
        compose.onNodeWithContentDescription(context.getString(R.string.ttp_enrolment_failure)).assertIsDisplayed()
        // The step name is hidden until the details are expanded.
        compose.onNodeWithText("REGISTER_DEVICE").assertDoesNotExist()
        compose.onNodeWithText(context.getString(R.string.ttp_details)).performClick()
        compose.onNodeWithText("REGISTER_DEVICE").assertExists()
        // The match is on whole text, so the expanded details must show a text that is exactly abc
        // for the request id abc-123.
        compose.onNodeWithText("abc").assertExists()
        screenshot("enrollment-failed")
        compose.onNodeWithText(context.getString(R.string.ttp_retry)).performClick()
        compose.onNodeWithText(context.getString(R.string.ttp_close)).performClick()
        // Retry and Close each call their own callback exactly once.
        assertEquals(1 to 1, retried to closed)
    }

    @Test
    fun mpocCheckShowsTheStoreButtonUntilTheKernelAppIsInstalled() {
        // The kernel app is absent, and the clock is held so that the first frame still shows the
        // progress screen.
        KicStandInSettings.kernelAppInstalled = false
        var done = 0
        compose.mainClock.autoAdvance = false
        compose.setContent { MpocCheckUiProvider.create().MpocCheckView { done++ } }
        compose.onNodeWithText(context.getString(R.string.ttp_enroll_in_progress_title)).assertExists()
        screenshot("progress")
        // Letting the clock run lets the check finish, and the store button appears.
        compose.mainClock.autoAdvance = true
        waitForText(context.getString(R.string.ttp_mpoc_app_instructions_title))
        compose.onNodeWithTag("EnrollmentMpocAppCheckLayout_GooglePlayButton").assertExists()
        screenshot("mpoc-app-missing")
        assertEquals(0, done)

        // After installation, Continue checks again and calls done only now.
        KicStandInSettings.kernelAppInstalled = true
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        waitFor { done == 1 }
    }

    @Test
    fun selectDeviceListsTheReadersAndGivesTheChosenOrANewDevice() {
        // Two readers with this device's model are registered for the merchant the boundary signs
        // in as.
        listOf("T2P0000001", "T2P0000002").forEach { server.addDevice("merchant-1", it, model = Build.MODEL) }
        // The provider is created only for its effect; the returned instance is not kept.
        TapToPhoneProvider.create(auth)
        val results = mutableListOf<TtpUiProvider.DeviceSelectionResult>()
        // TapToPhoneTheme gives the buttons the configured primary colour.
        val colours = InternalTapToPhoneUiConfiguration(colorPrimary = 0xFFD81B60)
        compose.setContent { TtpUiProvider.create(InternalTapToPhoneConfiguration(), colours).SelectDeviceView { results += it } }

        waitForText("T2P0000002")
        compose.onNodeWithText("T2P0000001").assertIsDisplayed()
        compose.onNodeWithText("T2P0000002").performClick()
        compose.waitForIdle()
        val button = compose.onNodeWithText(context.getString(R.string.ttp_continue)).fetchSemanticsNode().boundsInRoot
        // The sample point is half the button's height in from its left edge, at its vertical
        // centre. That point is expected to show the background colour, not the label.
        val pixel = screenshot("device-selection").getPixel((button.left + button.height / 2).toInt(), button.center.y.toInt())
        assertEquals(Color(0xFFD81B60).toArgb(), pixel)
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        // Continue gives the chosen reader with isNewDevice false. The new-device option then
        // gives a serial the server assigns.
        compose.onNodeWithText(context.getString(R.string.ttp_device_activation_option_new_device)).performClick()
        waitFor { results.size == 2 }
        assertEquals(TtpUiProvider.DeviceSelectionResult.Success("T2P0000002", false), results[0])
        val newDevice = results[1] as TtpUiProvider.DeviceSelectionResult.Success
        // The assigned serial has ten characters from 1-9 and A-Z without O.
        assertTrue(newDevice.isNewDevice && newDevice.serialNumber.matches(Regex("[1-9A-NP-Z]{10}")))
    }

    @Test
    fun selectDeviceShowsTheFailureScreenWhenTheReadersCannotBeLoaded() {
        TapToPhoneProvider.create(auth)
        // Only the next request to v2/readers fails, with 503 and that reason, so the screen
        // cannot load the list.
        server.failNext("v2/readers", 503, "SERVICE_UNAVAILABLE")
        val results = mutableListOf<TtpUiProvider.DeviceSelectionResult>()
        compose.setContent { TtpUiProvider.create(InternalTapToPhoneConfiguration()).SelectDeviceView { results += it } }

        waitForText(context.getString(R.string.ttp_couldnt_activate_device))
        screenshot("device-selection-failed")
        compose.onNodeWithText(context.getString(R.string.ttp_close)).performClick()
        // Close on the failure screen reports Error as the only result.
        waitFor { results == listOf(TtpUiProvider.DeviceSelectionResult.Error) }
    }

    @Test
    fun selectDeviceGoesFromTheListToTheFailureScreenWhenNoNewSerialNumberComes() {
        server.addDevice("merchant-1", "T2P0000001", model = Build.MODEL)
        TapToPhoneProvider.create(auth)
        // The list loads, but asking for a new serial number fails. The screen then leaves the
        // list for the failure screen.
        server.failNext("v2/readers/serialNumber", 503, "SERVICE_UNAVAILABLE")
        compose.setContent { TtpUiProvider.create(InternalTapToPhoneConfiguration()).SelectDeviceView {} }
        waitForText("T2P0000001")
        compose.onNodeWithText(context.getString(R.string.ttp_device_activation_option_new_device)).performClick()
        waitForText(context.getString(R.string.ttp_couldnt_activate_device))
    }

    @Test
    fun enrollDeviceViewShowsTheFailureThenEnrollsOnRetry() {
        TapToPhoneProvider.create(auth)
        // Registration fails once with 502. Close then reports Error, yet the screen stays, so
        // Retry can still be pressed.
        server.failNext("devices/register", 502, "BAD_GATEWAY")
        val results = mutableListOf<TtpUiProvider.AdappEnrollmentResult>()
        compose.setContent {
            TtpUiProvider.create(InternalTapToPhoneConfiguration()).EnrollDeviceView("T2P0000009", true) { results += it }
        }

        waitForText(context.getString(R.string.ttp_couldnt_activate_device))
        compose.onNodeWithText(context.getString(R.string.ttp_close)).performClick()
        waitFor { results == listOf(TtpUiProvider.AdappEnrollmentResult.Error) }
        compose.onNodeWithText(context.getString(R.string.ttp_retry)).performClick()
        waitForText(context.getString(R.string.ttp_assigned_serial_number))
        // The retry registers the serial number the view was given, and that number is shown as
        // assigned.
        compose.onNodeWithText("T2P0000009").assertExists()
        screenshot("assigned-serial")
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        waitFor { results.size == 2 }
        assertEquals(TtpUiProvider.AdappEnrollmentResult.Success, results[1])
        // Only the successful retry left a device on the server.
        assertEquals(listOf("T2P0000009"), server.registeredDevices.map { it.serialNumber })
    }

    @Test
    fun enrollmentTypeChoiceGivesNewOrExistingDevice() {
        val chosen = mutableListOf<String>()
        compose.setContent { EnrollmentTypeSelectionView({ chosen += "new" }, { chosen += "existing" }, DeviceManufacturer) }
        compose.onNodeWithText(context.getString(R.string.ttp_device_activation_title)).assertIsDisplayed()
        screenshot("enrollment-type")
        compose.onNodeWithText(context.getString(R.string.ttp_enroll_new_device_button)).performClick()
        compose.onNodeWithText(context.getString(R.string.ttp_enroll_existing_device_button)).performClick()
        assertEquals(listOf("new", "existing"), chosen)
    }

    @Test
    fun adappEnrollDeviceViewHasTheKernelAppDataClearedThenEnrolls() {
        // The app's data is lost while the kernel app keeps its enrollment: enrolling again is refused.
        runBlocking {
            // Enrolls T2P0000011, which leaves the kernel state enrolled.
            TapToPhoneProvider.create(auth).enrollNewDevice("T2P0000011")
            // The device id is saved without being awaited: it must be in the store before the store is cleared.
            TapToPhoneLibraryInitializer.localInformationStore.data.first { it.vacDeviceId.isNotEmpty() }
        }
        // Clearing the store plays the host app losing its data while the kernel still keeps its
        // enrollment.
        clearStore()
        val results = mutableListOf<ADAppTapToPhoneProvider.AdappEnrollmentResult>()
        val provider = ADAppTapToPhoneProvider.create(auth)
        compose.setContent { provider.EnrollDeviceView("T2P0000012", true, false) { results += it } }
        // Enrolling again is refused, so the screen asks for the kernel app's data to be cleared.
        waitForText(context.getString(R.string.ttp_mpoc_app_clean_app_data_title))
        compose.onNodeWithText(context.getString(R.string.ttp_enroll_mpoc_app_already_enrolled)).assertExists()
        screenshot("already-enrolled")

        // The user clears the kernel app's data in its app info and comes back: the enrollment runs again.
        compose.onNodeWithText(context.getString(R.string.ttp_mpoc_app_clean_app_data_button)).performClick()
        val settings = shadowOf(compose.activity).nextStartedActivityForResult
        // The button opens the app details settings of the kernel app's package.
        assertEquals("package:com.visa.kic.app.kernel", settings.intent.dataString)
        // Resetting the kernel settings plays the user clearing the kernel app's data there.
        KicStandInSettings.reset()
        // The result is cancelled, as the settings screen returns it. The view enrolls again on
        // return whatever the result code is.
        shadowOf(compose.activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        waitFor { results == listOf(ADAppTapToPhoneProvider.AdappEnrollmentResult.Success) }
        // Both serial numbers are registered, in enrollment order.
        assertEquals(listOf("T2P0000011", "T2P0000012"), server.registeredDevices.map { it.serialNumber })
    }
}
