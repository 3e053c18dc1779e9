// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the frame of a preview: the default theme around the content.
package mpos.android.designsystem.preview.content

import androidx.compose.runtime.Composable
import mpos.android.designsystem.theme.VisaColorScheme
import mpos.android.designsystem.theme.VisaTheme

@Composable
fun SystemInterface(content: @Composable () -> Unit) {
    VisaTheme(colorScheme = VisaColorScheme(), scallingFactor = 1f, content = content)
}
