/*
 * Shows the enrollment screen for the state collected from the view model's enrollment state flow.
 * Each state is drawn by an EnrollProcessViewContent built from the same view model, serial number
 * and new-device flag. AnimatedContent switches between those states using the transform below.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import io.mpos.taptophone.ui.SLIDE_DURATION

internal class EnrollProcessContent(
  private val viewModel: EnrollmentViewModel2,
  private val serialNumber: String,
  private val isNewDevice: Boolean
) {
    @Composable
    operator fun invoke() {
        val enrollmentState by viewModel.enrollmentStateFlow.collectAsState()
        AnimatedContent(
            transitionSpec = { contentTransform() },
            targetState = enrollmentState,
            label = "Enrollment Process transition"
        ) {
            EnrollProcessViewContent(viewModel, serialNumber, isNewDevice)(this, it)
        }
    }

    /**
     * As initialOffsetX, the full width starts new content one width to the right. Negated as
     * targetOffsetX, it moves old content out one width to the left.
     */
    private fun identityOffset(it: Int) = it
    private fun negatedOffset(it: Int) = -it

    private fun AnimatedContentTransitionScope<EnrollmentState2>.contentTransform(): ContentTransform {
        // Compares state classes rather than values, so updates within one state type swap
        // instantly instead of sliding.
        return if (this.initialState::class != this.targetState::class) {
            slideInHorizontally(
                animationSpec = tween(durationMillis = SLIDE_DURATION),
                initialOffsetX = this@EnrollProcessContent::identityOffset
            ) togetherWith slideOutHorizontally(
                animationSpec = tween(durationMillis = SLIDE_DURATION),
                targetOffsetX = this@EnrollProcessContent::negatedOffset
            )
        } else {
            EnterTransition.None togetherWith ExitTransition.None
        }
    }
}
