/*
 * Runs as a coroutine body that collects the view model's resultFlow with collectLatest, passing
 * each value to an EffectCollector built from the change callback, focus manager, snackbar text
 * and value state. A newer value cancels the handling of the value before it.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class FlowCollectLambda(
    private val model: SerialNumberViewModel,
    private val onChange: (String) -> Unit,
    private val focusManager: FocusManager,
    private val snackbarMessage: String,
    private val valueState: State<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.resultFlow.collectLatest(
        EffectCollector(onChange, focusManager, snackbarMessage, valueState)
    )
}
