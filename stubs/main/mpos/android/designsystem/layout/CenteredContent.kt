// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// a column centring its children, spaced apart.
package mpos.android.designsystem.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import mpos.android.designsystem.theme.DefaultDimensions

@Composable
fun VCenteredContent(
    modifier: Modifier = Modifier,
    spacing: Dp = DefaultDimensions.SPACING.element,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}
