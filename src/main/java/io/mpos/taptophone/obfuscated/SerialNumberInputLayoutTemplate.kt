/*
 * Composable for the serial-number entry step, showing an HTML-formatted title that names the
 * device model above a serial-number text field. State is hoisted: the caller owns serialNumber,
 * error and focusRequester and receives each edit through onValueChange.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

import io.mpos.taptophone.R

import mpos.android.designsystem.theme.DefaultDimensions

@Composable
internal fun SerialNumberFieldContent(
    modifier: Modifier,
    manufacturer: DeviceManufacturer,
    serialNumber: String,
    focusRequester: FocusRequester,
    error: SerialNumberError?,
    onValueChange: (String) -> Unit
) {
    // Children are start-aligned and separated by the design system's container spacing.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DefaultDimensions.SPACING.container),
        horizontalAlignment = Alignment.Start,
    ) {
        // Build.MODEL fills the string resource's format argument before HTML parsing, so markup
        // in the resource shapes the title.
        val titleFormat =
            stringResource(R.string.ttp_enter_serial_number, Build.MODEL)

        Text(
            text = AnnotatedString.fromHtml(titleFormat),
            modifier = Modifier.testTag("SerialNumberInputLayout_device_model_label"),
            style = MaterialTheme.typography.bodyLarge
        )

        // The focusRequester modifier lets the caller move focus to the field, and the test tags
        // let UI tests find both elements.
        SerialNumberTextField(
            serialNumber,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .testTag("SerialNumberInputLayout_textfield"),
            error = error,
            onSerialNumberChanged = onValueChange
        )
    }
}
