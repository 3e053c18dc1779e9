/*
 * Draws the header of the device-selection screen: a top app bar title above a description that
 * embeds the current hardware id, stacked from the top, start-aligned, with spacing below.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import io.mpos.taptophone.R

import mpos.android.designsystem.component.appbar.VTopAppBar
import mpos.android.designsystem.theme.DefaultDimensions

@Composable
internal fun DeviceSelectionContent(state: Presenting) {
    Column(
        modifier = Modifier.padding(bottom = DefaultDimensions.SPACING.element),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VTopAppBar(title = stringResource(R.string.ttp_activation_select_device_title))
        // The same id fills the placeholder in the description string and is also passed as
        // subString, so DescriptionText gets both the full sentence and the id found inside it.
        DescriptionText(
            description = stringResource(
                R.string.ttp_activation_select_device_description,
                state.currentHardwareId
            ),
            subString = state.currentHardwareId
        )
    }
}
