/*
 * Represents how enrollment ended: Enrolled on success, or EnrollmentError with its type, the step
 * as text and optional diagnostics.
 */
package io.mpos.taptophone

sealed class EnrollmentResult {
    object Enrolled : EnrollmentResult()

    /**
     * Only errorType and enrollmentStep are required; every other field defaults to null, except
     * allowRetry, which defaults to false so retry stays off unless set.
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
    ) : EnrollmentResult()
}
