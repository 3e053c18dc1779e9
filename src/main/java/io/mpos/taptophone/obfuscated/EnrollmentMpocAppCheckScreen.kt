package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.mpos.taptophone.R
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface

@Composable
internal fun EnrollmentMpocAppCheckLayout(
    onClose: () -> Unit,
) = VBaseLayout(
    title = stringResource(id = R.string.ttp_mpoc_app_instructions_title),
    content = EnrollmentMpocAppCheckComposables.lambda2,
    onClose = ContinueButtonLambda(onClose)
)

/**
 * The preview renders a separate content lambda, with no title or close action.
 */
@PaxPreview
@Composable
internal fun EnrollmentMpocAppCheckLayoutPreview() = SystemInterface(
    content = EnrollmentMpocAppCheckComposables.lambda3,
)
