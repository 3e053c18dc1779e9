/*
 * Renders a serial number text input with a numbers icon; error text and error styling come from
 * the optional error, and every edit goes straight to the caller's callback.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Numbers
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import io.mpos.taptophone.R
import mpos.android.designsystem.component.input.VTextInput

@Composable
internal fun SerialNumberTextField(
    serialNumber: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: SerialNumberError? = null,
    onSerialNumberChanged: (String) -> Unit,
) {
    val label = stringResource(R.string.ttp_serial_number)
    // Capitalization is only a keyboard hint, so the text may still arrive in lower case.
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Characters,
        keyboardType = KeyboardType.Text
    )
    VTextInput(
        text = serialNumber,
        label = label,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        leadingIcon = { Icon(Icons.Outlined.Numbers, null) },
        errorMessage = error.toErrorMessage(),
        isError = error != null,
        enabled = enabled,
        onValueChange = onSerialNumberChanged
    )
}
