/*
 * Shows a screen with a title, centered content and one button. The button launches the system
 * app-details settings screen for a fixed package through an activity-result launcher. When that
 * screen returns, whatever the result, onClose is called.
 */
package io.mpos.taptophone.obfuscated

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.res.stringResource

import io.mpos.taptophone.R

import mpos.android.designsystem.component.button.VButton
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.layout.VCenteredContent
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface
import mpos.android.designsystem.theme.DefaultDimensions

/**
 * The default launcher is created with rememberLauncherForActivityResult during the first
 * composition, so the preview, which passes only onClose, still gets a working one. A null
 * launcher is allowed and turns the button into a no-op through the safe call.
 */
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
@Composable
fun ClearMpocAppDataLayout(
    onClose: () -> Unit,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onClearResult(onClose, result)
        },
) {
    VBaseLayout(
        title = stringResource(R.string.ttp_mpoc_app_clean_app_data_title),
        content = { VCenteredContent(spacing = DefaultDimensions.SPACING.container) { AlreadyEnrolledContent() } },
        buttons = {
            VButton(
                stringResource(R.string.ttp_mpoc_app_clean_app_data_button),
                onClick = {
                    // opens the system app info screen of the kernel app, where its data can be cleared
                    launcher?.launch(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", "com.visa.kic.app.kernel", null),
                        ),
                    )
                },
            )
        },
    )
}

@PaxPreview
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
@Composable
private fun ClearMpocAppDataLayoutPreview() {
    SystemInterface(
        content = { ClearMpocAppDataLayout(onClose = {}) },
    )
}

/**
 * The ActivityResult is ignored, so onClose runs for every result code, including a cancelled or
 * back-pressed return.
 */
private fun onClearResult(onClose: () -> Unit, result: ActivityResult) {
    onClose()
}
