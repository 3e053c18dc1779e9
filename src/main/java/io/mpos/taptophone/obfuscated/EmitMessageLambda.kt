/*
 * On invoke, emits DeviceSelectionFinished with the stored message and false to the owner's
 * mutable events.
 */
package io.mpos.taptophone.obfuscated

internal class EmitMessageLambda(
    private val owner: EnrollmentViewModel,
    private val message: String
) {
    suspend operator fun invoke() {
        owner.mutableEvents.emit(
            DeviceSelectionFinished(message, false),
        )
    }
}
