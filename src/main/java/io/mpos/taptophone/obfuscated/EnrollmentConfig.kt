package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.SerialNumberInputMethod

/**
 * Enrollment configuration.
 *
 * @property serialNumberInputMethod Input method used for entering the serial number
 * @property shouldShowSerialNumberToCustomer Whether the serial number should be shown to the customer during the enrollment process
 * @property providedSerialNumber The serial number, when one is provided
 */
data class EnrollmentConfig(
    val serialNumberInputMethod: SerialNumberInputMethod,
    val shouldShowSerialNumberToCustomer: Boolean,
    val providedSerialNumber: String?,
)
