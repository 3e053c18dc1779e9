// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// a one-line outlined text field with a label and an error text below it.
package mpos.android.designsystem.component.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VTextInput(
    text: String,
    label: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions,
    leadingIcon: (@Composable () -> Unit)?,
    errorMessage: String?,
    isError: Boolean,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
        leadingIcon = leadingIcon,
        supportingText = if (isError && !errorMessage.isNullOrEmpty()) {
            { Text(errorMessage) }
        } else {
            null
        },
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}
