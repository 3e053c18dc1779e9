// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// a lazy list that asks for more items when its end comes into view.
package mpos.android.designsystem.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.first
import mpos.android.designsystem.component.status.VSpinner
import mpos.android.designsystem.helper.provider.LocalTranslations
import mpos.android.designsystem.theme.DefaultDimensions

enum class VLazyLayoutTranslations {
    ERROR_MSG,
}

private const val DEFAULT_ERROR_MSG = "The list could not be loaded."

/**
 * One [content] per item, keyed by [keyOf]. While [actionEnabled] and no [showProgress], [onAction]
 * runs once the last item is visible; [showProgress] shows a spinner below the items.
 * [isLoading] shows a spinner instead of the items, [isError] the ERROR_MSG text (none if set empty).
 */
@Composable
fun <T> VLazyLayout(
    items: List<T>,
    keyOf: (T) -> Any,
    content: @Composable (T) -> Unit,
    actionEnabled: Boolean,
    onAction: () -> Unit,
    isLoading: Boolean = false,
    isError: Boolean = false,
    showProgress: Boolean = false,
) {
    LocalLayoutProperties.current.disableScroll()
    val listState = rememberLazyListState()
    val currentOnAction by rememberUpdatedState(onAction)
    LaunchedEffect(listState, items.size, actionEnabled, showProgress, isLoading) {
        if (actionEnabled && !showProgress && !isLoading) {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
                .first { it >= items.lastIndex }
            currentOnAction()
        }
    }
    val errorMessage = LocalTranslations.current[VLazyLayoutTranslations.ERROR_MSG] ?: DEFAULT_ERROR_MSG
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        if (isLoading) {
            item { CenteredSpinner() }
        } else {
            items(items, key = keyOf) { content(it) }
        }
        if (isError && errorMessage.isNotEmpty()) {
            item {
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(DefaultDimensions.SPACING.container),
                    color = MaterialTheme.colorScheme.error,
                )
            }
        }
        if (showProgress) {
            item { CenteredSpinner() }
        }
    }
}

@Composable
private fun CenteredSpinner() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(DefaultDimensions.SPACING.container),
        contentAlignment = Alignment.Center,
    ) {
        VSpinner()
    }
}
