/*
 * Shows the check content for the current value of viewModel.state and animates the switch
 * whenever that value changes. Two values of the same class swap with no animation. When the
 * classes differ, the new content slides in from the right while the old content slides out to the
 * left, each over SLIDE_DURATION.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import io.mpos.taptophone.ui.SLIDE_DURATION

@Composable
internal fun MpocCheckViewContent(viewModel: CheckKernelAppMissingViewModel) {
    // Reading value makes this composable recompose on each new state, which gives AnimatedContent
    // its new target.
    val operation = viewModel.state.collectAsState().value
    AnimatedContent(targetState = operation, transitionSpec = {
        buildContentTransform()
    }, label = "MPOC Check transition") {
        // The lambda gets the state being drawn, not operation, so outgoing content keeps its own
        // state while it slides away.
        with(MpocCheckContent(viewModel)) { invoke(it) }
    }
}

// No animation between states of the same class, a horizontal slide otherwise
private fun <S : Any> AnimatedContentTransitionScope<S>.buildContentTransform(): ContentTransform {
    // Comparing classes rather than equality means a change of field values within one state type
    // updates in place without sliding.
    return if (initialState.javaClass == targetState.javaClass) {
        EnterTransition.None togetherWith ExitTransition.None
    } else {
        // An offset of it starts the new content one full width to the right, and -it moves the
        // old content one full width to the left.
        slideInHorizontally(animationSpec = tween(SLIDE_DURATION), initialOffsetX = { it }) togetherWith
        slideOutHorizontally(animationSpec = tween(SLIDE_DURATION), targetOffsetX = { -it })
    }
}
