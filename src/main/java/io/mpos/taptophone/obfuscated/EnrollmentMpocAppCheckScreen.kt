/*
 * Compose screen for the app-check instructions: a titled base layout with centered content and
 * one continue button that calls the supplied close callback. A preview function renders the same
 * layout inside the design system's SystemInterface wrapper.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.mpos.taptophone.R
import mpos.android.designsystem.component.button.VButton
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.layout.VCenteredContent
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface
import mpos.android.designsystem.theme.DefaultDimensions

/**
 * Keeps no state of its own; onClose runs on each press of the continue button, and the caller
 * decides what closing means.
 */
@Composable
internal fun EnrollmentMpocAppCheckLayout(
    onClose: () -> Unit,
) = VBaseLayout(
    title = stringResource(id = R.string.ttp_mpoc_app_instructions_title),
    content = { VCenteredContent(spacing = DefaultDimensions.SPACING.container) { MpocAppCheckLayoutContent() } },
    buttons = { VButton(stringResource(R.string.ttp_continue), onClick = onClose) }
)

/**
 * The preview renders the layout with a close action that does nothing.
 */
@PaxPreview
@Composable
internal fun EnrollmentMpocAppCheckLayoutPreview() = SystemInterface(
    content = { EnrollmentMpocAppCheckLayout(onClose = {}) },
)
