// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// a queue of snackbar messages and the host that shows the first one.
package mpos.android.designsystem.helper.state

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import mpos.android.designsystem.theme.DefaultDimensions

private const val SHOW_DURATION_MILLIS = 4_000L

class SnackbarState {

    // An entry is compared by identity, so the same text queued twice is shown twice.
    private class Entry(val message: String)

    private val queue = mutableStateListOf<Entry>()

    /** Shows [message] at once, in place of the message showing. */
    fun show(message: String) {
        dismiss()
        queue.add(0, Entry(message))
    }

    /** Hides the message showing; the next queued one follows. */
    fun dismiss() {
        if (queue.isNotEmpty()) {
            queue.removeAt(0)
        }
    }

    @Composable
    fun Host() {
        val current = queue.firstOrNull() ?: return
        LaunchedEffect(current) {
            delay(SHOW_DURATION_MILLIS)
            queue.remove(current)
        }
        Snackbar(modifier = Modifier.padding(DefaultDimensions.SPACING.element)) {
            Text(current.message)
        }
    }

    companion object {
        @Composable
        fun rememberVSnackbarState(): State<SnackbarState> = remember { mutableStateOf(SnackbarState()) }
    }
}
