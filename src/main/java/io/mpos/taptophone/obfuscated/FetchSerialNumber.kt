/*
 * Asks the gateway for a generated serial number and moves the view model's UI state to an
 * enrolling state or a failure state, depending on the outcome.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.mutableStateOf

import io.mpos.taptophone.EnrollmentErrorType

internal suspend fun SerialNumberViewModel.fetchSerialNumber() {
    // Any failure becomes an Unexpected error tagged FETCH_SERIAL_NUMBER. It keeps only the error
    // message and the current time in seconds, with details collapsed and the serial number
    // hidden.
    generateSerialNumberUseCase.invokeGateway()
    .onSuccess {
        _uiState.value = EnrollingState2(it, true)
    }.onFailure { error ->
        _uiState.value = EnrollmentFailure(
            enrollmentError = EnrollmentError(
                EnrollmentErrorType.Unexpected,
                "FETCH_SERIAL_NUMBER",
                null,
                LogFormat.currentInstantSeconds(),
                null,
                error.message,
            ),
            detailsExpanded = mutableStateOf(false),
            shouldShowSerialNumber = mutableStateOf(false),
        )
    }
}
