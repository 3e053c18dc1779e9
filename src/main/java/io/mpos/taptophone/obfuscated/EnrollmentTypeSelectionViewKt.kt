package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import io.mpos.taptophone.R

import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface

/**
 * The two callbacks reach only the buttons. The content depends only on deviceInfoProvider.
 */
@Composable
internal fun EnrollmentTypeSelectionView(
    onEnrollAsNew: () -> Unit,
    onEnrollAsExisting: () -> Unit,
    deviceInfoProvider: DeviceManufacturer
) {
    VBaseLayout(
        headerText = stringResource(R.string.ttp_device_activation_title),
        content = { EnrollmentTypeSelectionContent(deviceInfoProvider) },
        buttons = { EnrollmentTypeButtonsLambda(onEnrollAsNew,onEnrollAsExisting) }
    )
}

/**
 * The preview renders the shared lambda inside SystemInterface, so it supplies no callbacks or
 * device info.
 */
@PaxPreview
@Composable
private fun EnrollmentTypeSelectionViewPreview() {
    SystemInterface(
        content = EnrollmentTypeSelectionLambdas.enrollmentTypeSelectionLambda,
    )
}
