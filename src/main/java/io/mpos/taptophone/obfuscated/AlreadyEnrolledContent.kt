/*
 * Composable content, laid out in the caller's column, for a device that is already enrolled: the
 * app icon, then centered text saying so, then instructions for clearing app data.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import io.mpos.taptophone.R

@Composable
fun ColumnScope.AlreadyEnrolledContent() {
    MpocAppIcon()

    Text(
        text = stringResource(R.string.ttp_enroll_mpoc_app_already_enrolled),
        textAlign = TextAlign.Center
    )

    Text(
        text = stringResource(R.string.ttp_mpoc_app_clear_app_data_instructions),
        textAlign = TextAlign.Center
    )
}
