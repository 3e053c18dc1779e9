/*
 * Holds the outcome of a finished step as a success flag and a serial number that may be null.
 */
package io.mpos.taptophone.obfuscated

internal data class CompleteResult(
    val isSuccess: Boolean,
    val serialNumber: String?
) : EnrollmentState3 {
    override fun toString(): String = "Complete(isSuccess=$isSuccess, serialNumber=$serialNumber)"
}
