/*
 * Wraps content in VisaTheme using the default VisaColorScheme, with up to four colors overridden
 * from the UI configuration, and the design system's scale factor.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration
import mpos.android.designsystem.helper.getScaleFactor
import mpos.android.designsystem.theme.VisaColorScheme
import mpos.android.designsystem.theme.VisaTheme

@Composable
fun TapToPhoneTheme(
    uiConfiguration: InternalTapToPhoneUiConfiguration,
    content: @Composable() () -> Unit
) {
    val colorScheme: VisaColorScheme = VisaColorScheme()
    // Each nullable Long goes through Color(Long) as a packed ARGB value such as 0xFF112233, and
    // null keeps the scheme default.
    val colorPrimary: Color = uiConfiguration.colorPrimary?.let<Long, Color> {
        Color(
            it
        )
    } ?: colorScheme.colorPrimary
    val colorOnPrimary: Color = uiConfiguration.colorOnPrimary?.let<Long, Color> {
        Color(
            it
        )
    } ?: colorScheme.colorOnPrimary
    val colorSurface: Color = uiConfiguration.colorSurface?.let<Long, Color> {
        Color(
            it
        )
    } ?: colorScheme.colorSurface
    val colorOnSurface: Color = uiConfiguration.colorOnSurface?.let<Long, Color> {
        Color(
            it
        )
    } ?: colorScheme.colorOnSurface
    // Only primary, on-primary, surface and on-surface are replaced, and every other scheme color
    // keeps its default.
    VisaTheme(
        colorScheme = colorScheme.copy(
            colorPrimary = colorPrimary,
            colorOnPrimary = colorOnPrimary,
            colorSurface = colorSurface,
            colorOnSurface = colorOnSurface
        ),
        scallingFactor = getScaleFactor(),
        content = { content() }
    )
}
