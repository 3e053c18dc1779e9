package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.mpos.taptophone.SerialNumberInputMethod

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SerialNumberViewModel(
    private val deviceInfoProvider: DeviceManufacturer,
    private val generateSerialNumberUseCase: ReaderServerGatewayInvoker,
) : ViewModel() {
    /**
     * Starts in CheckingMpocAppState. Only this class writes the state; others read it through
     * uiState.
     */
    private val mutableUiState: MutableStateFlow<EnrollmentState3> = MutableStateFlow(CheckingMpocAppState)
    val uiState: StateFlow<EnrollmentState3> = mutableUiState
    var serialInput =
        EnrollmentConfig2(SerialNumberInputMethod.MANUAL_INPUT, shouldShowSerialNumberToCustomer = false, providedSerialNumber = null)

    /**
     * Cancel only acts from device selection in device-list mode, or from a failure, which keeps
     * its serial number. In any other state nothing changes.
     */
    fun cancelSerialInput() {
        val state = mutableUiState.value
        if (state is DeviceSelection && serialInput.serialNumberInputMethod == SerialNumberInputMethod.DEVICE_LIST) {
            mutableUiState.value = CompleteResult(isSuccess = false, serialNumber = null)
        } else if (state is EnrollmentFailure) {
            mutableUiState.value = CompleteResult(isSuccess = false, serialNumber = state.enrollmentError.serialNumber)
        }
    }

    /**
     * A provided serial number skips the list and auto-assign branches. The order of the cases
     * decides which input wins.
     */
    fun submitSerialNumber(serialNumber: String?) {
        val settings = serialInput
        when {
            settings.serialNumberInputMethod == SerialNumberInputMethod.DEVICE_LIST && settings.providedSerialNumber == null -> {
                mutableUiState.value = DeviceSelection
            }

            settings.serialNumberInputMethod == SerialNumberInputMethod.AUTO_ASSIGN_NEW_SERIAL_NUMBER &&
                settings.providedSerialNumber == null
            -> {
                val mode = EnrollmentMode.NEW
                viewModelScope.launch {
                    if (mode == EnrollmentMode.NEW) {
                        mutableUiState.value = CheckingLocationServiceForNewEnrollmentState
                    } else {
                        mutableUiState.value = CheckingLocationServiceForReEnrollmentState
                    }
                    // Any failure from the generator is reported as missing location service,
                    // whatever its cause.
                    val result = generateSerialNumberUseCase()
                    mutableUiState.value =
                        result.fold(
                            { EnrollingState2(it, showSerialNumber = true, mode = mode) },
                            { SerialNumberError(OperationException(OperationFailureState(OperationFailureType.NoLocationServiceAvailable, null))) },
                        )
                }
            }

            serialNumber != null -> {
                mutableUiState.value = EnterSerialNumberState
                if (mutableUiState.value !is EnterSerialNumberState) return
                mutableUiState.value =
                    EnrollingState2(serialNumber, showSerialNumber = false)
            }

            else -> {
                // No matching input method and no number means the user picks an enrollment type.
                mutableUiState.value = EnrollmentTypeSelection
            }
        }
    }
}
