/*
 * Runs one device enrollment and turns its outcome into a UI state held in a state flow, with a
 * shared flow alongside it for one-off events. Each call to enroll resets the state to
 * EnrollingState, sends the request through the new-device or existing-device path, and then sets
 * the final state.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.mpos.taptophone.EnrollmentErrorType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

internal class EnrollmentViewModel2(
    private val enrollAsNewUseCase: FeatureHolder2,
    private val enrollAsExistingUseCase: FeatureHolder,
) : ViewModel() {

    private val enrollmentState = MutableStateFlow<EnrollmentState2>(EnrollingState.INSTANCE)
    val enrollmentStateFlow = enrollmentState

    internal val enrollmentEvents = MutableSharedFlow<Marker2>()
    val enrollmentEventFlow = enrollmentEvents

    internal var serialNumber : String? = null
    internal var isEnrolling = false
    /**
     * Read by enroll after success and after a general failure; it defaults to true, so a success
     * first shows the serial number.
     */
    internal var showSerialNumber : Boolean = true

    internal suspend fun enroll(serialNumberUsed: String, isFirstEnrollment: Boolean) {
        // The state is reset before the request, so a result left from an earlier call is replaced
        // while this one runs.
        this.enrollmentState.value = EnrollingState.INSTANCE
        // Both use cases run the request on the repository's own coroutine context
        val result = if (isFirstEnrollment) {
            val enrollmentRepository = enrollAsNewUseCase.feature
            // When isFirstEnrollment is true the serial is wrapped in AsNewDevice, otherwise in
            // AsExistingDevice.
            val request = AsNewDevice(serialNumberUsed)
            withContext(enrollmentRepository.coroutineScope.coroutineContext) {
                enrollmentRepository.enrollDevice(request)
            }
        } else {
            val enrollmentRepository = enrollAsExistingUseCase.feature
            val request = AsExistingDevice(serialNumberUsed)
            withContext(enrollmentRepository.coroutineScope.coroutineContext) {
                enrollmentRepository.enrollDevice(request)
            }
        }

        when (result) {
            is EnrollmentSuccess2 -> {
                // While showSerialNumber is true, the serial number is shown for confirmation. Otherwise
                // success is final.
                if (showSerialNumber) {
                    enrollmentState.value = DisplaySerialNumber(result.serialNumber)
                } else {
                    enrollmentState.value = EnrollmentSuccess(result.serialNumber)
                }
            }
            is EnrollmentError -> {
                // An already-enrolled error gets its own state that asks for a clear; every other
                // error type becomes EnrollmentFailureState.
                if (result.errorType is EnrollmentErrorType.StateAlreadyEnrolled) {
                    enrollmentState.value = MpocKernelAppAlreadyEnrolledClearRequired.INSTANCE
                } else {
                    // The failure state gets a fresh state set to false and a copy of
                    // showSerialNumber as it is now, so later changes to the field do not reach
                    // it.
                    enrollmentState.value = EnrollmentFailureState(result, mutableStateOf(false), mutableStateOf(showSerialNumber))
                }
            }
        }
    }
}
