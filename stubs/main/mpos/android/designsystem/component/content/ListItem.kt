// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// a clickable list row with a title, a label below it and trailing content.
package mpos.android.designsystem.component.content

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VListItem(
    modifier: Modifier = Modifier,
    title: String,
    label: String,
    trailingContent: @Composable () -> Unit,
    selected: Boolean,
    onClick: () -> Unit,
) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = modifier.clickable(onClick = onClick),
        supportingContent = { Text(label) },
        trailingContent = trailingContent,
        colors = if (selected) {
            ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        } else {
            ListItemDefaults.colors()
        },
    )
}
