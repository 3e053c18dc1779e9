package io.mpos.taptophone

/**
 * Error information for enrollment failures.
 *
 * This class contains the information needed to display a detailed error screen.
 */
data class EnrollmentErrorTemplate(
    /** The type of error that occurred */
    val errorType: EnrollmentErrorType,
    /** The step in the enrollment process where the error occurred */
    val enrollmentStep: String,
    /** Identifier of the failed request */
    val requestId: String? = null,
    /** Timestamp of the failure */
    val timeStamp: String? = null,
    /** The VAC device identifier */
    val vacDeviceId: String? = null,
    /** The original error */
    val originalError: String? = null,
    /** Whether the user should be allowed to retry the enrollment */
    val allowRetry: Boolean = false,
    /** The serial number of the device that failed enrollment */
    val serialNumber: String? = null
)
