// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the four configurable colours, mapped into a material3 theme, and a scaling of all text.
package mpos.android.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

data class VisaColorScheme(
    val colorPrimary: Color = Color(0xFF1A1F71),
    val colorOnPrimary: Color = Color.White,
    val colorSurface: Color = Color.White,
    val colorOnSurface: Color = Color(0xFF1C1B1F),
)

/**
 * Material3 theme with the scheme's colours; [scallingFactor] multiplies the font scale, so every
 * sp size grows or shrinks with it.
 */
@Composable
fun VisaTheme(
    colorScheme: VisaColorScheme,
    scallingFactor: Float,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = colorScheme.colorPrimary,
            onPrimary = colorScheme.colorOnPrimary,
            surface = colorScheme.colorSurface,
            onSurface = colorScheme.colorOnSurface,
            background = colorScheme.colorSurface,
            onBackground = colorScheme.colorOnSurface,
        ),
    ) {
        CompositionLocalProvider(
            LocalDensity provides Density(density.density, density.fontScale * scallingFactor),
            content = content,
        )
    }
}
