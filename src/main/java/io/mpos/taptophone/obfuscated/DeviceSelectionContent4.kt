/*
 * Observes the view model's state and animates between screens for each change. Each target state
 * is drawn by DeviceSelectionContent3 inside the AnimatedContent scope. New content slides in from
 * the right while old content slides out to the left.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import io.mpos.taptophone.ui.SLIDE_DURATION

internal class DeviceSelectionContent4(private val viewModel: EnrollmentViewModel) {

    @Composable
    operator fun invoke() {
        // Collecting during composition recomposes on every emission. The State holder itself is
        // also passed down to DeviceSelectionContent3.
        val state = viewModel.state.collectAsState()
        AnimatedContent(
            state.value,
            label = "Device Selection transition",
            transitionSpec = {
                slideInHorizontally(tween(SLIDE_DURATION)){it} togetherWith
                        slideOutHorizontally(tween(SLIDE_DURATION)){-it}
            },
            // Animate only when the state's class changes, not on every value change
            contentKey = {it::class},
            content = { target -> DeviceSelectionContent3(viewModel, state).invoke(this, target) }
        )
    }
}
