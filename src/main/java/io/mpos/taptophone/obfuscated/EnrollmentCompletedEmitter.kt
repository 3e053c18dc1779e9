/*
 * Emits an EnrollmentCompleted event carrying the serial number from a successful enrollment.
 */
package io.mpos.taptophone.obfuscated

internal suspend fun EnrollmentViewModel2.emitEnrollmentCompleted(success: EnrollmentSuccess) {
    enrollmentEvents.emit(
        EnrollmentCompleted(serialNumber = success.enrolledSerialNumber)
    )
}
