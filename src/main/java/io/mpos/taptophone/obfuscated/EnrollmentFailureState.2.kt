package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType

/**
 * Only errorType and enrollmentStep are required. Retry stays off unless allowRetry is set.
 */
data class EnrollmentFailureState(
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
     * Prints as EnrollmentError rather than the class name, so log text carries that label.
     */
    override fun toString(): String =
        "EnrollmentError(errorType=$errorType, enrollmentStep=$enrollmentStep, requestId=$requestId, timeStamp=$timeStamp" +
            ", vacDeviceId=$vacDeviceId, originalError=$originalError, allowRetry=$allowRetry, serialNumber=$serialNumber)"
}
