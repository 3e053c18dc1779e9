/*
 * Collects the view model's events flow through an EventDispatchCollector built from the empty and
 * collect callbacks.
 */
package io.mpos.taptophone.obfuscated

internal class CollectFlowLambda2(
    private val owner: EnrollmentViewModel,
    private val onEmpty: () -> Unit,
    private val onCollect: (String, Boolean) -> Unit,
) {
    suspend fun collect() {
        owner.events.collect(EventDispatchCollector(this.onEmpty, this.onCollect))
    }
}
