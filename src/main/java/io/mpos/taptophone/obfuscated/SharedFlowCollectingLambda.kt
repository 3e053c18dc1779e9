/*
 * Suspends while collecting the view model's enrollmentEventFlow through a StateEventCollector
 * built from the success and failure callbacks.
 */
package io.mpos.taptophone.obfuscated

internal class SharedFlowCollectingLambda(
    val viewModel: EnrollmentViewModel2,
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) {
    suspend operator fun invoke() {
        viewModel.enrollmentEventFlow.collect(
            StateEventCollector(onSuccess, onFailure)
        )
    }
}
