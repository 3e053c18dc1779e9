// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// a full screen with an optional title, the content (scrolling unless it opts out) and buttons below.
package mpos.android.designsystem.layout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import mpos.android.designsystem.data.LayoutProperties
import mpos.android.designsystem.theme.DefaultDimensions

val LocalLayoutProperties: ProvidableCompositionLocal<LayoutProperties> =
    staticCompositionLocalOf { LayoutProperties() }

/**
 * [title] (or [headerText]), then [header], the [content] filling the
 * rest, and the button slots ([buttons], [actions], [bottomButtons], [bottomContainer], [footer])
 * stacked at the bottom.
 */
@Composable
fun VBaseLayout(
    modifier: Modifier = Modifier,
    title: String? = null,
    headerText: String? = null,
    header: (@Composable () -> Unit)? = null,
    buttons: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    bottomButtons: (@Composable () -> Unit)? = null,
    bottomContainer: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val properties = remember { LayoutProperties() }
    val heading = title ?: headerText
    val bottomSlots = listOfNotNull(buttons, actions, bottomButtons, bottomContainer, footer)
    Surface(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
            if (heading != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(DefaultDimensions.SPACING.container),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = heading,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
            }
            header?.invoke()
            CompositionLocalProvider(LocalLayoutProperties provides properties) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .scrollUnlessDisabled(properties, rememberScrollState())
                        .padding(horizontal = DefaultDimensions.SPACING.container),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    content()
                }
            }
            if (bottomSlots.isNotEmpty()) {
                BottomButtons {
                    bottomSlots.forEach { it() }
                }
            }
        }
    }
}

/**
 * Scrolls vertically; once [properties] has scrolling disabled, the content is measured within
 * the visible height instead, so a lazy list inside gets a bounded height.
 */
private fun Modifier.scrollUnlessDisabled(properties: LayoutProperties, state: ScrollState): Modifier {
    var visibleHeight = Constraints.Infinity
    return layout { measurable, constraints ->
        visibleHeight = constraints.maxHeight
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }.verticalScroll(state).layout { measurable, constraints ->
        val bounded = if (properties.scrollEnabled) constraints else constraints.copy(maxHeight = visibleHeight)
        val placeable = measurable.measure(bounded)
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
