// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the radio button.
package mpos.android.designsystem.component.input

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    RadioButton(selected = selected, onClick = onClick, modifier = modifier, enabled = enabled)
}
