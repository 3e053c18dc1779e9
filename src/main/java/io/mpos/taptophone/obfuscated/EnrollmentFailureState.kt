package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.MutableState

/**
 * Holds MutableState holders so the UI can toggle details and serial-number visibility in place.
 */
internal data class EnrollmentFailureState(
    val enrollmentError: EnrollmentError,
    val detailsExpanded: MutableState<Boolean>,
    val shouldShowSerialNumber: MutableState<Boolean>
) : EnrollmentState2 {
    override fun toString(): String =
        "EnrollmentFailure(enrollmentError=$enrollmentError, detailsExpanded=$detailsExpanded, " +
            "shouldShowSerialNumber=$shouldShowSerialNumber)"
}
