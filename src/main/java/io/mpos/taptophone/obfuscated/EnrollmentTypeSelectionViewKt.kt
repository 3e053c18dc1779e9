/*
 * Draws the device activation screen, which asks whether to enroll this phone as a new device or
 * as an existing one, and gives a preview of it. The view passes deviceInfoProvider on to
 * EnrollmentTypeSelectionContent for the body. Each of its two buttons calls the matching callback
 * directly, so the screen keeps no state of its own.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import io.mpos.taptophone.R

import mpos.android.designsystem.component.button.VButton
import mpos.android.designsystem.component.button.VOutlinedButton
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface

@Composable
internal fun EnrollmentTypeSelectionView(
    onEnrollAsNew: () -> Unit,
    onEnrollAsExisting: () -> Unit,
    deviceInfoProvider: DeviceManufacturer
) {
    // The test tags call the buttons primary and secondary, and UI tests can find them by those
    // strings; if a tag is renamed, any lookup by the old tag no longer matches.
    VBaseLayout(
        headerText = stringResource(R.string.ttp_device_activation_title),
        content = { EnrollmentTypeSelectionContent(deviceInfoProvider) },
        buttons = {
            VButton(stringResource(R.string.ttp_enroll_new_device_button), Modifier.testTag("EnrollmentTypeSelectionView_button_primary"), onClick = onEnrollAsNew)
            VOutlinedButton(stringResource(R.string.ttp_enroll_existing_device_button), Modifier.testTag("EnrollmentTypeSelectionView_button_secondary"), onClick = onEnrollAsExisting)
        }
    )
}

/**
 * The preview renders the view with callbacks that do nothing and the DeviceManufacturer device
 * info.
 */
@PaxPreview
@Composable
private fun EnrollmentTypeSelectionViewPreview() {
    SystemInterface(
        content = { EnrollmentTypeSelectionView({}, {}, DeviceManufacturer) },
    )
}
