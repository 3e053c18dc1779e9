package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import mpos.android.designsystem.helper.state.SnackbarState

/**
 * Handles a [SessionEvent]: passes the serial number to [onResult], clears the focus,
 * or shows [message] in the snackbar.
 *
 * @param onResult receives the serial number of a [CloseOnSuccessfulSnInput] event
 * @param focusManager clears the focus when [IdleState] is received
 * @param message shown in the snackbar when [ErrorState2] is received, if not null
 * @param snackbarState used for showing the [message]
 */
internal class EffectCollector(
    private val onResult: (String) -> Unit,
    private val focusManager: FocusManager,
    private val message: String?,
    private val snackbarState: State<SnackbarState>,
) {

    /**
     * Each event triggers exactly one action. The snackbar text is fixed when this class is built,
     * not taken from the event.
     */
    suspend operator fun invoke(effect: SessionEvent) {
        when (effect) {
            is CloseOnSuccessfulSnInput -> onResult.invoke(effect.serialNumber)
            is IdleState -> focusManager.clearFocus()
            // With a null message an ErrorState2 does nothing.
            is ErrorState2 -> message?.let {
                snackbarState.value.show(
                    message = message,
                )
            }
        }
    }
}
