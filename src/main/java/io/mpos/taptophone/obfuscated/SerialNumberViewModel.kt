/*
 * Keeps the enrollment screen state in a StateFlow and moves it according to enrollmentConfig,
 * which callers may replace before calling submitSerialNumber. submitSerialNumber picks one of
 * four paths: the device list, a fetched auto-assigned serial, direct enrollment with a given
 * number, or the choice of enrollment type. cancelSerialInput turns a device list or failure
 * screen into a failed CompleteResult.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.mpos.taptophone.SerialNumberInputMethod

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SerialNumberViewModel(
    val deviceInfoProvider: DeviceManufacturer,
    val generateSerialNumberUseCase: ReaderServerGatewayInvoker,
) : ViewModel() {
    /**
     * Starts in CheckingMpocAppState. The activity's screens write it; Compose reads it through
     * uiState.
     */
    val _uiState: MutableStateFlow<EnrollmentState3> = MutableStateFlow(CheckingMpocAppState.INSTANCE)
    val uiState: StateFlow<EnrollmentState3> = _uiState
    /**
     * Defaults to manual input with no preset number, so until it is replaced, submitSerialNumber
     * reaches only its last two branches.
     */
    var enrollmentConfig =
        EnrollmentConfig(SerialNumberInputMethod.MANUAL_INPUT, shouldShowSerialNumberToCustomer = false, providedSerialNumber = null)

    fun beginEnrollment() {
        _uiState.value = CheckingMpocAppState.INSTANCE
    }

    /**
     * This is the same fetch as the auto-assign branch, but it suspends the caller until the fetch
     * returns instead of launching it.
     */
    suspend fun startEnrollmentTask() = fetchSerialNumber()

    fun cancelSerialInput() {
        val state = _uiState.value
        // Leaving the device list ends the flow only when the list is the configured input method.
        // Any other state is left unchanged.
        if (state is DeviceSelection && enrollmentConfig.serialNumberInputMethod == SerialNumberInputMethod.DEVICE_LIST) {
            _uiState.value = CompleteResult(isSuccess = false, serialNumber = null)
        } else if (state is EnrollmentFailure) {
            _uiState.value = CompleteResult(isSuccess = false, serialNumber = state.enrollmentError.serialNumber)
        }
    }

    fun submitSerialNumber(serialNumber: String?) {
        val settings = enrollmentConfig
        when {
            // A preset providedSerialNumber skips both the device list and the fetch, so it falls
            // to the serialNumber branches below.
            settings.serialNumberInputMethod == SerialNumberInputMethod.DEVICE_LIST && settings.providedSerialNumber == null -> {
                _uiState.value = DeviceSelection.INSTANCE
            }

            settings.serialNumberInputMethod == SerialNumberInputMethod.AUTO_ASSIGN_NEW_SERIAL_NUMBER &&
                settings.providedSerialNumber == null
            -> {
                viewModelScope.launch { fetchSerialNumber() }
            }

            serialNumber != null -> {
                _uiState.value = EnterSerialNumberState.INSTANCE
                if (_uiState.value !is EnterSerialNumberState) return
                // A number given directly is always enrolled as an existing device.
                _uiState.value =
                    EnrollingState2(serialNumber, isNewDevice = false)
            }

            else -> {
                _uiState.value = EnrollmentTypeSelection.INSTANCE
            }
        }
    }
}
