/*
 * Draws the enrollment success content: a 100 dp checkmark image, described by the
 * successful-enrollment string, followed by a large title saying the device was activated. Both
 * strings come from app resources.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.mpos.taptophone.R

object EnrollmentSuccessLambda {
    @Composable
    operator fun invoke(owner: ColumnScope) {
        // The image and the text are emitted in order into the caller's layout, so in a Column the
        // checkmark sits above the title.
        Image(
            painter = painterResource(R.drawable.success_checkmark),
            contentDescription = stringResource(R.string.ttp_successful_enrolment),
            modifier = Modifier.size(100.dp)
        )
        Text(
            text = stringResource(R.string.ttp_device_activated_successfully),
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
