package io.mpos.taptophone.ui

import android.content.Context
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import io.mpos.taptophone.EnrollmentErrorTemplate
import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.EnrollmentFailedTemplate
import io.mpos.taptophone.InternalTapToPhoneConfiguration
import io.mpos.taptophone.LocalInformationOuterClass.LocalInformation
import io.mpos.taptophone.MpocCheckUiProvider
import io.mpos.taptophone.R
import io.mpos.taptophone.TapToPhoneLibraryInitializer
import io.mpos.taptophone.TapToPhoneProvider
import io.mpos.taptophone.TtpUiProvider
import io.mpos.taptophone.obfuscated.EnrollmentSuccessLayout
import io.mpos.taptophone.obfuscated.SerialNumberInputLayout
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
import standin.KicStandInSettings

@RunWith(RobolectricTestRunner::class)
class EnrollmentScreensTest {
    @get:Rule
    val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BackendStub()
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
        runBlocking { TapToPhoneLibraryInitializer.localInformationStore.updateData { LocalInformation.getDefaultInstance() } }
    }

    // Idles the main looper while waiting, so that view-model work posted there goes on.
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTextAndCheckmarkThenClosesAfterThreeSeconds() {
        var closed = 0
        compose.mainClock.autoAdvance = false
        compose.setContent { EnrollmentSuccessLayout { closed++ } }
        compose.onNodeWithText(context.getString(R.string.ttp_device_activated_successfully)).assertIsDisplayed()
        compose.onNodeWithContentDescription(context.getString(R.string.ttp_successful_enrolment)).assertIsDisplayed()
        compose.mainClock.advanceTimeBy(2_900)
        assertEquals(0, closed)
        compose.mainClock.advanceTimeBy(200)
        assertEquals(1, closed)
    }

    @Test
    fun serialEntryRefusesAnInvalidNumberAndConfirmsAValidOne() {
        val confirmed = mutableListOf<String>()
        compose.setContent { SerialNumberInputLayout(onSerialNumberConfirmed = { confirmed += it }) }
        val field = compose.onNodeWithTag("SerialNumberInputLayout_textfield")
        field.performTextInput("ab0")
        val message = context.getString(R.string.ttp_error_serial_number_invalid_characters)
        waitForText(message)
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        compose.waitForIdle()
        assertEquals(emptyList<String>(), confirmed)

        field.performTextClearance()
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
            EnrollmentFailedTemplate.EnrollmentFailedContent(error, expanded, { expanded = it }, { retried++ }, { closed++ }, false)
        }
        compose.onNodeWithText(context.getString(R.string.ttp_couldnt_activate_device)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.ttp_error_network)).assertIsDisplayed()
        compose.onNodeWithContentDescription(context.getString(R.string.ttp_enrolment_failure)).assertIsDisplayed()
        compose.onNodeWithText("REGISTER_DEVICE").assertDoesNotExist()
        compose.onNodeWithText(context.getString(R.string.ttp_details)).performClick()
        compose.onNodeWithText("REGISTER_DEVICE").assertExists()
        compose.onNodeWithText("abc").assertExists()
        compose.onNodeWithText(context.getString(R.string.ttp_retry)).performClick()
        compose.onNodeWithText(context.getString(R.string.ttp_close)).performClick()
        assertEquals(1 to 1, retried to closed)
    }

    @Test
    fun mpocCheckShowsTheStoreButtonUntilTheKernelAppIsInstalled() {
        KicStandInSettings.kernelAppInstalled = false
        var done = 0
        compose.mainClock.autoAdvance = false
        compose.setContent { MpocCheckUiProvider.create().MpocCheckView { done++ } }
        compose.onNodeWithText(context.getString(R.string.ttp_enroll_in_progress_title)).assertExists()
        compose.mainClock.autoAdvance = true
        waitForText(context.getString(R.string.ttp_mpoc_app_instructions_title))
        compose.onNodeWithTag("EnrollmentMpocAppCheckLayout_GooglePlayButton").assertExists()
        assertEquals(0, done)

        KicStandInSettings.kernelAppInstalled = true
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        waitFor { done == 1 }
    }

    @Test
    fun selectDeviceListsTheReadersAndGivesTheChosenOrANewDevice() {
        listOf("T2P0000001", "T2P0000002").forEach { server.addDevice("merchant-1", it, model = Build.MODEL) }
        TapToPhoneProvider.create(auth)
        val results = mutableListOf<TtpUiProvider.DeviceSelectionResult>()
        compose.setContent { TtpUiProvider.create(InternalTapToPhoneConfiguration()).SelectDeviceView { results += it } }

        waitForText("T2P0000002")
        compose.onNodeWithText("T2P0000001").assertIsDisplayed()
        compose.onNodeWithText("T2P0000002").performClick()
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        compose.onNodeWithText(context.getString(R.string.ttp_device_activation_option_new_device)).performClick()
        waitFor { results.size == 2 }
        assertEquals(TtpUiProvider.DeviceSelectionResult.Success("T2P0000002", false), results[0])
        val newDevice = results[1] as TtpUiProvider.DeviceSelectionResult.Success
        assertTrue(newDevice.isNewDevice && newDevice.serialNumber.startsWith("T2P"))
    }

    @Test
    fun selectDeviceShowsTheFailureScreenWhenTheReadersCannotBeLoaded() {
        TapToPhoneProvider.create(auth)
        server.failNext("v2/readers", 503, "SERVICE_UNAVAILABLE")
        val results = mutableListOf<TtpUiProvider.DeviceSelectionResult>()
        compose.setContent { TtpUiProvider.create(InternalTapToPhoneConfiguration()).SelectDeviceView { results += it } }

        waitForText(context.getString(R.string.ttp_couldnt_activate_device))
        compose.onNodeWithText(context.getString(R.string.ttp_close)).performClick()
        waitFor { results == listOf(TtpUiProvider.DeviceSelectionResult.Error) }
    }

    @Test
    fun enrollDeviceViewShowsTheFailureThenEnrollsOnRetry() {
        TapToPhoneProvider.create(auth)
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
        compose.onNodeWithText("T2P0000009").assertExists()
        compose.onNodeWithText(context.getString(R.string.ttp_continue)).performClick()
        waitFor { results.size == 2 }
        assertEquals(TtpUiProvider.AdappEnrollmentResult.Success, results[1])
        assertEquals(listOf("T2P0000009"), server.registeredDevices.map { it.serialNumber })
    }
}
