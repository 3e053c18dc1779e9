// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the filled full-width button.
package mpos.android.designsystem.component.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mpos.android.designsystem.theme.DefaultDimensions

@Composable
fun VButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(DefaultDimensions.BUTTON.height),
        enabled = enabled,
    ) {
        Text(text)
    }
}
