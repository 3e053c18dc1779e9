/*
 * Holds what is shown when enrollment fails. EnrollmentFailureState pairs an EnrollmentError with
 * two Compose MutableState flags, so UI that reads them recomposes when they change.
 * EnrollmentError carries the error type and the failed step, plus optional request, device and
 * retry details.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.MutableState
import io.mpos.taptophone.EnrollmentErrorType

internal data class EnrollmentFailureState(
    val enrollmentError: EnrollmentError,
    val detailsExpanded: MutableState<Boolean>,
    val shouldShowSerialNumber: MutableState<Boolean>
) : EnrollmentState2 {
    /**
     * Prints under the name EnrollmentFailure rather than the class name.
     */
    override fun toString(): String =
        "EnrollmentFailure(enrollmentError=$enrollmentError, detailsExpanded=$detailsExpanded, " +
            "shouldShowSerialNumber=$shouldShowSerialNumber)"
}

/**
 * Defaults leave every optional detail null and retry off, so only errorType and enrollmentStep
 * must be given.
 */
data class EnrollmentError(
    val errorType: EnrollmentErrorType,
    val enrollmentStep: String,
    val requestId: String? = null,
    val timeStamp: String? = null,
    val vacDeviceId: String? = null,
    val originalError: String? = null,
    val allowRetry: Boolean = false,
    val serialNumber: String? = null
) : BaseResult() {
    /**
     * Prints every field under the name EnrollmentError.
     */
    override fun toString(): String =
        "EnrollmentError(errorType=$errorType, enrollmentStep=$enrollmentStep, requestId=$requestId, timeStamp=$timeStamp" +
            ", vacDeviceId=$vacDeviceId, originalError=$originalError, allowRetry=$allowRetry, serialNumber=$serialNumber)"
}
