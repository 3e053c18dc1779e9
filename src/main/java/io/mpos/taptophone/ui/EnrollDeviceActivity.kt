/*
 * Runs a Compose device enrollment flow that is launched for a result. The companion object builds
 * the launch Intent from configuration objects. onCreate reads those extras back into an
 * EnrollmentConfig and a colour configuration and passes both into the composable tree. The view
 * model's uiState decides what is shown: EnrollmentContent animates between screens, and
 * EnrollmentScreen picks a screen for each state. Each screen's callbacks write the next state
 * back into the view model. The view model must receive enrollmentConfig in onCreate before
 * setContent, and reaching CompleteResult writes the result Intent and finishes the activity.
 */
package io.mpos.taptophone.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.mpos.taptophone.EnrollResultIntent
import io.mpos.taptophone.InternalTapToPhoneConfiguration
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration
import io.mpos.taptophone.SerialNumberInputMethod
import io.mpos.taptophone.obfuscated.CheckingMpocAppState
import io.mpos.taptophone.obfuscated.CompleteResult
import io.mpos.taptophone.obfuscated.DeviceSelection
import io.mpos.taptophone.obfuscated.DeviceSelectionView
import io.mpos.taptophone.obfuscated.EnrollProcessView
import io.mpos.taptophone.obfuscated.EnrollingState2 as EnrollingState
import io.mpos.taptophone.obfuscated.EnrollmentConfig
import io.mpos.taptophone.obfuscated.EnrollmentFailure
import io.mpos.taptophone.obfuscated.EnrollmentFailureLayout
import io.mpos.taptophone.obfuscated.EnrollmentState3 as EnrollmentState
import io.mpos.taptophone.obfuscated.EnrollmentTypeSelection
import io.mpos.taptophone.obfuscated.EnrollmentTypeSelectionView
import io.mpos.taptophone.obfuscated.EnterSerialNumberState
import io.mpos.taptophone.obfuscated.MpocCheckView
import io.mpos.taptophone.obfuscated.SerialNumberInputLayout
import io.mpos.taptophone.obfuscated.SerialNumberViewModel
import io.mpos.taptophone.obfuscated.TapToPhoneTheme
import io.mpos.taptophone.obfuscated.TapToPhoneViewModelFactory2
import kotlinx.coroutines.launch

class EnrollDeviceActivity : AppCompatActivity() {
    /**
     * Shared by every screen and every callback below; it is assigned in onCreate, so touching it
     * earlier throws, because it is lateinit.
     */
    private lateinit var viewModel: SerialNumberViewModel

    /**
     * A missing or unknown input-method name falls back to DEVICE_LIST: valueOf throws on names it
     * does not know, and runCatching turns that into null. For example, an extra of "FOO" yields
     * DEVICE_LIST.
     */
    private fun buildEnrollmentConfig(): EnrollmentConfig {
        // Null when launched without a serial number, since createIntent only adds this extra when
        // one is given.
        val serialNumber = intent.getStringExtra("serialNumber")
        val serialNumberInputMethod = intent.getStringExtra(EnrollResultIntent.SERIAL_NUMBER_INPUT_METHOD)
            ?.let { runCatching { SerialNumberInputMethod.valueOf(it) }.getOrNull() }
            ?: SerialNumberInputMethod.DEVICE_LIST
        // Only the exact option name SHOW_WITH_SERIAL_NUMBER turns this on; any other option name
        // or a missing extra gives false.
        val showSerialNumberInConfirmationScreen = intent.getStringExtra(EnrollResultIntent.CONFIRMATION_SCREEN_OPTION) ==
            "SHOW_WITH_SERIAL_NUMBER"
        return EnrollmentConfig(
            serialNumberInputMethod = serialNumberInputMethod,
            shouldShowSerialNumberToCustomer = showSerialNumberInConfirmationScreen,
            providedSerialNumber = serialNumber
        )
    }

    /**
     * Each colour is read only when its extra exists, so an absent extra becomes null instead of
     * the 0L default. A colour that was really sent as 0 still comes back as 0, not null.
     */
    private fun buildUiConfiguration(): InternalTapToPhoneUiConfiguration {
        return InternalTapToPhoneUiConfiguration(
            colorPrimary = if (intent.hasExtra("io.mpos.taptophone.extra.COLOR_PRIMARY")) {
                intent.getLongExtra("io.mpos.taptophone.extra.COLOR_PRIMARY", 0L)
            } else {
                null
            },
            colorOnPrimary = if (intent.hasExtra("io.mpos.taptophone.extra.COLOR_ON_PRIMARY")) {
                intent.getLongExtra("io.mpos.taptophone.extra.COLOR_ON_PRIMARY", 0L)
            } else {
                null
            },
            colorSurface = if (intent.hasExtra("io.mpos.taptophone.extra.COLOR_SURFACE")) {
                intent.getLongExtra("io.mpos.taptophone.extra.COLOR_SURFACE", 0L)
            } else {
                null
            },
            colorOnSurface = if (intent.hasExtra("io.mpos.taptophone.extra.COLOR_ON_SURFACE")) {
                intent.getLongExtra("io.mpos.taptophone.extra.COLOR_ON_SURFACE", 0L)
            } else {
                null
            }
        )
    }

    @Composable
    private fun EnrollmentContent(
        enrollmentConfig: EnrollmentConfig,
        configuration: InternalTapToPhoneUiConfiguration
    ) {
        TapToPhoneTheme(configuration) {
            // Recomposes on every new state the view model publishes, which is what drives the
            // screen switch below.
            val state by viewModel.uiState.collectAsState()
            // Keyed on Unit so the first step runs once when this content enters composition, not
            // on every recomposition. A supplied serial number is submitted at once; otherwise the
            // view model starts enrollment on its own.
            LaunchedEffect(Unit) {
                if (intent.hasExtra("serialNumber")) {
                    viewModel.submitSerialNumber(intent.getStringExtra("serialNumber"))
                } else {
                    viewModel.beginEnrollment()
                }
            }
            // The inset paddings keep screens clear of the transparent system bars set in onCreate
            // and of the on-screen keyboard.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .imePadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // Changes between states of the same type, and any change into DeviceSelection,
                // appear with no animation. Every other change slides the new screen in from the
                // right while the old one leaves to the left, both lasting SLIDE_DURATION
                // milliseconds.
                AnimatedContent(
                    targetState = state,
                    transitionSpec = {
                        if (initialState::class == targetState::class) {
                            EnterTransition.None togetherWith ExitTransition.None
                        } else {
                            if (targetState is DeviceSelection) {
                                EnterTransition.None togetherWith ExitTransition.None
                            } else {
                                slideInHorizontally(
                                    animationSpec = tween(SLIDE_DURATION),
                                    initialOffsetX = { fullWidth -> fullWidth },
                                ) togetherWith slideOutHorizontally(
                                    animationSpec = tween(SLIDE_DURATION),
                                    targetOffsetX = { fullWidth -> -fullWidth },
                                )
                            }
                        }
                    },
                    label = "Enrollment transition",
                    contentKey = { stateVal ->
                        // Both progress states share one key so the progress content is not animated between them
                        if (stateVal is CheckingMpocAppState || stateVal is EnrollingState) "progress" else stateVal::class
                    }
                ) { targetState ->
                    EnrollmentScreen(targetState, configuration, enrollmentConfig)
                }
            }
        }
    }

    /**
     * The callbacks here are the only place the flow advances, and each one writes the next state
     * into the view model. Several of them first check that the current state still has the
     * expected type, so a late or repeated tap after the state has moved on does nothing.
     */
    @Composable
    private fun EnrollmentScreen(state: EnrollmentState, configuration: InternalTapToPhoneUiConfiguration, enrollmentConfig: EnrollmentConfig) {
        when (state) {
            is CheckingMpocAppState -> MpocCheckView(configuration) {
                // The check screen's continue action resubmits the serial number given at launch,
                // which may be null.
                viewModel.submitSerialNumber(viewModel.enrollmentConfig.providedSerialNumber)
            }

            is EnterSerialNumberState -> SerialNumberInputLayout(
                onSerialNumberConfirmed = {
                    if (viewModel._uiState.value is EnterSerialNumberState) {
                        // A serial number typed by hand is always treated as an existing device,
                        // so isNewDevice is false.
                        viewModel._uiState.value = EnrollingState(it, false)
                    }
                },
            )

            is DeviceSelection -> DeviceSelectionView(
                configuration = configuration,
                method = enrollmentConfig.serialNumberInputMethod,
                onComplete = { serial, isNew ->
                    viewModel._uiState.value = EnrollingState(serial, isNew)
                },
                onFailure = {
                    viewModel.cancelSerialInput()
                }
            )

            is EnrollingState -> {
                // Captured once so that both callbacks report the serial number of the state this
                // screen was built for.
                val serialNumber = state.serialNumber
                EnrollProcessView(
                    configuration = configuration,
                    serialNumber = state.serialNumber,
                    isNewDevice = state.isNewDevice,
                    allowUpdate = enrollmentConfig.shouldShowSerialNumberToCustomer,
                    onSuccess = {
                        viewModel._uiState.value = CompleteResult(true, serialNumber)
                    },
                    onFailure = {
                        viewModel._uiState.value = CompleteResult(false, serialNumber)
                    }
                )
            }

            is CompleteResult -> enrollmentFinished(state.isSuccess, state.serialNumber)

            is EnrollmentTypeSelection -> EnrollmentTypeSelectionView(
                onEnrollAsNew = {
                    if (viewModel._uiState.value is EnrollmentTypeSelection) {
                        // Runs in the view model's scope, so the enrollment task is not cancelled
                        // when this screen leaves composition.
                        viewModel.viewModelScope.launch {
                            viewModel.startEnrollmentTask()
                        }
                    }
                }, onEnrollAsExisting = {
                    if (viewModel._uiState.value is EnrollmentTypeSelection) {
                        // Choosing an existing device switches the flow to manual serial number
                        // entry.
                        viewModel._uiState.value = EnterSerialNumberState.INSTANCE
                    }
                },
                viewModel.deviceInfoProvider
            )

            is EnrollmentFailure -> {
                // The serial-number error layout is used only when the error carries a serial
                // number and the state also asks for it to be shown.
                EnrollmentFailureLayout(
                    enrollmentError = state.enrollmentError,
                    detailsExpanded = state.detailsExpanded.value,
                    onDetailsClicked = {
                        val currentUiState = viewModel._uiState.value
                        if (currentUiState is EnrollmentFailure) {
                            // Toggles the flag on the current failure object in place, then writes
                            // that same object back as the state.
                            currentUiState.detailsExpanded.value = !currentUiState.detailsExpanded.value
                            viewModel._uiState.value = currentUiState
                        }
                    },
                    onRetry = {
                        if (viewModel._uiState.value is EnrollmentFailure) {
                            // Retry submits a null serial number, not the serial number that
                            // failed.
                            viewModel.submitSerialNumber(null)
                        }
                    },
                    onClose = {
                        viewModel.cancelSerialInput()
                    },
                    isSerialNumberError = (
                        (state.enrollmentError.serialNumber != null) &&
                            state.shouldShowSerialNumber.value
                        )
                )
            }
        }
    }

    /**
     * Success adds the enrolled marker extra and failure leaves it out, so the caller tells the
     * two apart by whether that extra is present. The result code is the same in both cases, and
     * the serial number is attached whenever it is known.
     */
    private fun enrollmentFinished(success: Boolean, serialNumber: String?) {
        // Setting the intent result according to callback success
        val resultIntent = Intent()
        if (success) {
            resultIntent.putExtra(EnrollResultIntent.ENROLLMENT_RESULT_EXTRA, EnrollResultIntent.ENROLLMENT_RESULT_EXTRA_ENROLLED)
        }
        serialNumber?.let {
            resultIntent.putExtra(EnrollResultIntent.ENROLLMENT_RESULT_EXTRA_SERIAL_NUMBER, it)
        }

        // finish() hands this result to the activity that called start().
        setResult(EnrollResultIntent.ENROLLMENT_RESULT_CODE, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bars are transparent in both light and dark themes; the padding modifiers in
        // EnrollmentContent keep content out from under them.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
        )
        // Obtained through ViewModelProvider, so the same instance survives configuration changes
        // and keeps the current state.
        viewModel = ViewModelProvider(this, TapToPhoneViewModelFactory2).get(SerialNumberViewModel::class.java)
        val enrollmentConfig = buildEnrollmentConfig()
        // Must happen before setContent, because the MPoC check screen reads providedSerialNumber
        // from the view model.
        viewModel.enrollmentConfig = enrollmentConfig
        val configuration = buildUiConfiguration()
        setContent {
            EnrollmentContent(enrollmentConfig, configuration)
        }
    }

    companion object {
        /**
         * Writes exactly the extras that buildEnrollmentConfig and buildUiConfiguration read back.
         * Enum values travel as their names, and null colours or a null serial number are left out
         * so the reader sees them as absent.
         */
        fun createIntent(
            context: Context,
            serialNumber: String? = null,
            internalTapToPhoneConfiguration: InternalTapToPhoneConfiguration,
            internalTapToPhoneUiConfiguration: InternalTapToPhoneUiConfiguration
        ): Intent {
            // The colours are written as longs, which matches the getLongExtra calls in
            // buildUiConfiguration; a value stored under another type would not come back.
            return Intent(context, EnrollDeviceActivity::class.java).apply {
                putExtra(EnrollResultIntent.CONFIRMATION_SCREEN_OPTION, internalTapToPhoneConfiguration.confirmationScreenOption.name)
                putExtra(EnrollResultIntent.SERIAL_NUMBER_INPUT_METHOD, internalTapToPhoneConfiguration.serialNumberInputMethod.name)
                internalTapToPhoneUiConfiguration.colorPrimary?.let {
                    putExtra("io.mpos.taptophone.extra.COLOR_PRIMARY", it)
                }
                internalTapToPhoneUiConfiguration.colorOnPrimary?.let {
                    putExtra("io.mpos.taptophone.extra.COLOR_ON_PRIMARY", it)
                }
                internalTapToPhoneUiConfiguration.colorSurface?.let {
                    putExtra("io.mpos.taptophone.extra.COLOR_SURFACE", it)
                }
                internalTapToPhoneUiConfiguration.colorOnSurface?.let {
                    putExtra("io.mpos.taptophone.extra.COLOR_ON_SURFACE", it)
                }
                serialNumber?.let {
                    putExtra("serialNumber", it)
                }
            }
        }

        fun start(
            activity: Activity,
            requestCode: Int,
            serialNumber: String? = null,
            internalTapToPhoneConfiguration: InternalTapToPhoneConfiguration,
            internalTapToPhoneUiConfiguration: InternalTapToPhoneUiConfiguration
        ) {
            // The result comes back to the caller with this requestCode and with
            // ENROLLMENT_RESULT_CODE as the result code, whether enrollment succeeded or failed.
            activity.startActivityForResult(
                createIntent(activity, serialNumber, internalTapToPhoneConfiguration, internalTapToPhoneUiConfiguration),
                requestCode
            )
        }
    }
}
