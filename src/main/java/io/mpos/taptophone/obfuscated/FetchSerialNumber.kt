package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.mutableStateOf

import io.mpos.taptophone.EnrollmentErrorType

/**
 * On success, moves straight to enrolling with the fetched serial number. On failure, shows an
 * Unexpected error tagged FETCH_SERIAL_NUMBER, with enrollment stopped and the dialog hidden.
 */
private suspend fun SerialNumberViewModel.fetchSerialNumber() {
    generateSerialNumberUseCase.invokeGateway()
    .onSuccess {
        mutableUiState.value = SerialNumberViewModel.UIState.EnrollingState(it, true)
    }.onFailure { error ->
        mutableUiState.value = SerialNumberViewModel.UIState.EnrollmentFailure(
            enrollmentError = EnrollmentError(
                type = EnrollmentErrorType.Unexpected,
                "FETCH_SERIAL_NUMBER",
                null,
                currentInstantSeconds(),
                null,
                error.message,
            ),
            isEnrollmentOngoing = mutableStateOf(false),
            isFailureDialogVisible = mutableStateOf(false),
        )
    }
}
