/*
 * Collects the view model's event stream through an ActionFlowCollector that holds the recover
 * callback.
 */
package io.mpos.taptophone.obfuscated

internal class SharedFlowCollector(
    val viewModel: CheckKernelAppMissingViewModel,
    val recover: () -> Unit
) {

    suspend fun collect() {
        viewModel.eventStream.collect(ActionFlowCollector(recover))
    }
}
