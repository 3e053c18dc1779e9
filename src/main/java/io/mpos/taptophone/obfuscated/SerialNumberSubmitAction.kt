package io.mpos.taptophone.obfuscated

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 *  Stores the serial number and the enrollment flags on the view model, then launches the serial number check.
 *
 *  @param viewModel The view model.
 *  @param serialNumber The entered serial number.
 *  @param isNewDevice Stored as the enrolling flag and passed on to the serial number check.
 *  @param allowUpdate Together with [isNewDevice], decides whether the serial number is shown.
 */
internal class SerialNumberSubmitAction(
    private val viewModel: EnrollmentViewModel2,
    private val serialNumber: String,
    private val isNewDevice: Boolean,
    private val allowUpdate: Boolean,
) {
    fun submit() {
        // All fields are set before the launch, so the check starts with them already in place.
        viewModel.serialNumber = serialNumber
        viewModel.isEnrolling = isNewDevice
        // The serial number is shown only when both flags are true; isNewDevice alone leaves it false.
        viewModel.showSerialNumber = isNewDevice && allowUpdate
        // Runs in viewModelScope, so the check is cancelled once the view model is cleared.
        viewModel.viewModelScope.launch { SerialNumberCheckLambda(viewModel, serialNumber, isNewDevice)() }
    }
}
