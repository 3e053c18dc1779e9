/*
 * Draws the snackbar host top-start in a box. The box's bottom padding equals the design system's
 * spacing plus a button's height, which keeps the snackbar above that area.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import mpos.android.designsystem.helper.state.SnackbarState
import mpos.android.designsystem.theme.DefaultDimensions

internal class SnackbarHostContent(private val state: State<SnackbarState>) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.padding(
                // reserve room for a button and its spacing below the snackbar
                bottom = DefaultDimensions.SPACING.element + DefaultDimensions.BUTTON.height,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Reading value here subscribes this composable to the State, so each new
            // SnackbarState recomposes the host.
            state.value.Host()
        }
    }
}
