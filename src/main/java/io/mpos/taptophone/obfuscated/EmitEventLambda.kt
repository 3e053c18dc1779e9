/*
 * Emits an EnrollmentCompleted carrying the given event's serial number into the hub's
 * enrollmentEvents.
 */
package io.mpos.taptophone.obfuscated

internal class EmitEventLambda(
    private val eventHub: EnrollmentViewModel2,
    private val event: DisplaySerialNumber,
) {
    suspend fun emit() {
        eventHub.enrollmentEvents.emit(EnrollmentCompleted(event.serialNumber))
    }
}
