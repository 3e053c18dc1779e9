// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the text scale for the screen size.
package mpos.android.designsystem.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

private const val REFERENCE_WIDTH_DP = 360f

/**
 * Shrinks text on screens narrower than 360 dp (down to 0.8); wider or unknown screens give 1.
 */
@Composable
fun getScaleFactor(): Float {
    val width = LocalConfiguration.current.smallestScreenWidthDp
    return if (width <= 0) 1f else (width / REFERENCE_WIDTH_DP).coerceIn(0.8f, 1f)
}
