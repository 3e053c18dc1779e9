// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the buttons at the foot of a screen, stacked full width.
package mpos.android.designsystem.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import mpos.android.designsystem.theme.DefaultDimensions

@Composable
fun BottomButtons(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(DefaultDimensions.SPACING.container),
        verticalArrangement = Arrangement.spacedBy(DefaultDimensions.SPACING.element),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}
