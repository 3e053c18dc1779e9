/*
 * Shows an enrollment error as a centered column of label and value rows. The step row always
 * appears because enrollmentStep is read directly. The details, time and request-id rows appear
 * only when their fields on the EnrollmentError are non-null, and always in that order. Each row
 * pairs a bold localized label with its value, which is indented by SPACING.stacked. The rows are
 * rebuilt from the passed state on each recomposition, with nothing kept between calls.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import io.mpos.taptophone.R
import mpos.android.designsystem.theme.DefaultDimensions.SPACING

/**
 * Stateless: the caller owns the EnrollmentError, and a new instance redraws the rows from
 * scratch.
 */
@Composable
internal fun EnrollmentDetailsContent(
    state: EnrollmentError
) {

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {

        // Every row uses full width, Start arrangement and the same horizontal padding, so labels
        // line up at the left edge and values follow directly after them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SPACING.stacked),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // In Compose an explicit textAlign argument overrides the textAlign inside the copied
            // style. So this label is Center, the later labels are End, and values are Start,
            // whatever the style says.
            Text(
                text = stringResource(R.string.ttp_enrollment_failure_step),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(
                    textAlign = TextAlign.Center))
            // The enrollmentStep value is used as is, with no null check, so this row is present
            // on every render.
            Text(
                text = state.enrollmentStep,
                modifier = Modifier
                    .padding(start = SPACING.stacked),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium.copy(
                    textAlign = TextAlign.Center))
        }

        // let skips the whole row when originalError is null, so no bare label is drawn. An empty
        // string still produces the row with an empty value.
        state.originalError?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SPACING.stacked),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This test tag is the only one in the layout, so tests can find the optional
                // details row by it.
                Text(
                    text = stringResource(R.string.ttp_enrollment_failure_details),
                    modifier = Modifier.testTag("EnrollmentFailureLayout_failure_details"),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        textAlign = TextAlign.Center)
                )
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(start = SPACING.stacked),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        textAlign = TextAlign.Center)
                )
            }
        }

        // The timestamp is shown exactly as stored, with no formatting here, and only when it is
        // non-null.
        state.timeStamp?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SPACING.stacked),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.ttp_enrollment_failure_time),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        textAlign = TextAlign.Center)
                )
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(start = SPACING.stacked),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        textAlign = TextAlign.Center)
                )
            }
        }

        // The row appears only when requestId is non-null, and its value is trimmed below.
        state.requestId?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SPACING.stacked),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.ttp_enrollment_failure_request_id),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        textAlign = TextAlign.Center)
                )
                // substringBefore keeps the text before the first hyphen, so "ab12-cd34-ef" shows
                // "ab12". A value with no hyphen is shown whole, and a leading hyphen leaves empty
                // text.
                Text(
                    text = it.substringBefore("-"),
                    modifier = Modifier
                        .padding(start = SPACING.stacked),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        textAlign = TextAlign.Center)
                )
            }
        }
    }
}
