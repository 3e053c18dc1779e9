// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the spacings and the button height the screens use.
package mpos.android.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DefaultDimensions {

    object SPACING {
        val stacked: Dp = 4.dp
        val element: Dp = 8.dp
        val container: Dp = 16.dp
        val panel: Dp = 24.dp
        val maximum: Dp = 32.dp
    }

    object BUTTON {
        val height: Dp = 48.dp
    }
}
