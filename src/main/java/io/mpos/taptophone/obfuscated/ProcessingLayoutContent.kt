/*
 * Composables for a busy screen showing a spinner, a bold title and an optional centered message.
 * ProcessingLayoutContent draws these inside a caller's column, and ProcessingLayout wraps it in
 * the design system's base and centered layouts. CommonProcessingLayout fixes the texts to the
 * enrollment-in-progress title and message.
 */
package io.mpos.taptophone.obfuscated

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import io.mpos.taptophone.R
import mpos.android.designsystem.component.status.VSpinner
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.layout.VCenteredContent
import mpos.android.designsystem.theme.DefaultDimensions

/**
 * Text goes below the spinner in the order given. The title is padded by the panel spacing and the
 * message by the smaller container spacing.
 */
@Composable
internal fun ColumnScope.ProcessingLayoutContent(@StringRes titleResource: Int, @StringRes messageResource: Int?) {
    VSpinner()
    Text(
        text = stringResource(titleResource),
        modifier = Modifier.padding(top = DefaultDimensions.SPACING.panel),
        style = MaterialTheme.typography.headlineSmall.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    )
    // When messageResource is null, only the spinner and title are shown.
    messageResource?.let {
        Text(
            text = stringResource(it),
            modifier = Modifier.padding(top = DefaultDimensions.SPACING.container),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The message defaults to null, so callers that pass just a title get no message line.
 */
@Composable
internal fun ProcessingLayout(@StringRes titleResource: Int, @StringRes messageResource: Int? = null) {
    VBaseLayout { VCenteredContent { ProcessingLayoutContent(titleResource, messageResource) } }
}

@Composable
internal fun CommonProcessingLayout() {
    ProcessingLayout(R.string.ttp_enroll_in_progress_title, R.string.ttp_enroll_in_progress_msg)
}
