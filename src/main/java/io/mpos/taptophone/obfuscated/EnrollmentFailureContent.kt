/*
 * Composable content shown when enrollment fails: a failure image, a bold centered title, then the
 * message from EnrollmentFailureMessage. A collapsible details section follows only while
 * detailsVisible holds true. The function keeps no expansion state of its own. The caller owns
 * expanded, receives the requested new value through onToggle, and must pass it back in for the
 * section to change. The same error state feeds both the message and the details content.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.mpos.taptophone.R
import mpos.android.designsystem.component.content.VCollapse
import mpos.android.designsystem.theme.DefaultDimensions.SPACING

@Composable
fun ColumnScope.EnrollmentFailureContent(
    errorState: EnrollmentError,
    isError: Boolean,
    isSerialNumberError: Boolean,
    onToggle: (Boolean) -> Unit,
    expanded: Boolean,
    detailsVisible: MutableState<Boolean>,
) {

    // The failure string doubles as the image's content description for accessibility.
    Image(
        painter = painterResource(R.drawable.failure_cross),
        contentDescription = stringResource(id = R.string.ttp_enrolment_failure),
        modifier = Modifier.Companion.size(100.dp)
    )
    Text(
        text = stringResource(R.string.ttp_couldnt_activate_device),
        modifier = Modifier.padding(top = SPACING.element),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge.copy(textAlign = TextAlign.Center)
    )

    EnrollmentFailureMessage(
        state = errorState,
        isError = isError,
        isSerialNumberError = isSerialNumberError
    )

    // Reading the MutableState here makes this section recompose whenever the caller flips
    // detailsVisible.
    if (detailsVisible.value) {
        // A click calls onToggle with the negation of expanded, so false requests true. If the
        // caller ignores it, the section stays as it is.
        VCollapse(
            label = stringResource(R.string.ttp_details),
            modifier = Modifier.Companion
                .clickable(
                    onClick = { onToggle(!expanded) }
                )
                .testTag("EnrollmentFailureLayout_details_section"),
            expanded = expanded,
            content = { EnrollmentDetailsContent(errorState) },
        )
    }
}
