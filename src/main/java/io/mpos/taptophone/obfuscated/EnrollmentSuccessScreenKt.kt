/*
 * Centred success screen that calls onClose by itself after three seconds, plus a preview that
 * uses a no-op close.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.layout.VCenteredContent
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface
import mpos.android.designsystem.theme.DefaultDimensions

@Composable
fun EnrollmentSuccessLayout(
    onClose: () -> Unit
    ) {
    // Keyed on Unit, so the timer starts once on entering composition, and leaving composition
    // cancels it before onClose runs.
    LaunchedEffect(Unit) {
        delay(3_000L)
        onClose()
    }

    VBaseLayout { VCenteredContent(spacing = DefaultDimensions.SPACING.maximum) { EnrollmentSuccessLambda(this) } }
}

@PaxPreview
@Composable
private fun EnrollmentSuccessLayoutPreview() {
    SystemInterface(content = { EnrollmentSuccessLayout(onClose = {}) })
}
