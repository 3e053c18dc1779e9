package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.mpos.taptophone.EnrollmentErrorType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

internal class EnrollmentViewModel(
    private val enrollAsNewUseCase: EnrollAsNewUseCase,
    private val enrollAsExistingUseCase: EnrollAsExistingUseCase,
) : ViewModel() {

    private val enrollmentState = MutableStateFlow<EnrollmentUiState>(EnrollingState)
    val enrollmentStateFlow = enrollmentState

    private val enrollmentEvents = MutableSharedFlow<EnrollmentEvent>()
    val enrollmentEventFlow = enrollmentEvents

    private var serialNumber : String? = null
    private var isEnrolling = false
    private var canRetry : Boolean = true

    /**
     * Runs one enrollment request and maps its outcome to a UI state. First-time enrollment
     * registers the serial as a new device, otherwise as an existing one.
     */
    private suspend fun enroll(serialNumberUsed: String, isFirstEnrollment: Boolean) {
        // Reset to EnrollingState before each request so a retry after a failure shows progress
        // again.
        this.enrollmentState.value = EnrollingState
        // Both use cases run the request on the repository's own coroutine context
        val result = if (isFirstEnrollment) {
            val enrollmentRepository = enrollAsNewUseCase.enrollmentRepository
            val request = AsNewDevice(serialNumberUsed)
            withContext(enrollmentRepository.scope.coroutineContext) {
                enrollmentRepository.enroll(request)
            }
        } else {
            val enrollmentRepository = enrollAsExistingUseCase.enrollmentRepository
            val request = AsExistingDevice(serialNumberUsed)
            withContext(enrollmentRepository.scope.coroutineContext) {
                enrollmentRepository.enroll(request)
            }
        }

        when (result) {
            is EnrollmentSuccess2 -> {
                // While canRetry is true, the serial number is shown for confirmation. Otherwise
                // success is final.
                if (canRetry) {
                    enrollmentState.value = DisplaySerialNumber(result.serialNumber)
                } else {
                    enrollmentState.value = EnrollmentSuccess(result.serialNumber)
                }
            }
            is EnrollmentError -> {
                // An already-enrolled device gets its own state instead of a failure.
                if (result.errorType is EnrollmentErrorType.StateAlreadyEnrolled) {
                    enrollmentState.value = EnrollmentState2
                } else {
                    enrollmentState.value = EnrollmentFailureState(result, mutableStateOf(false), mutableStateOf(canRetry))
                }
            }
        }
    }
}
