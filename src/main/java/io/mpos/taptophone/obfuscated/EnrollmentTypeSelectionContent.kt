/*
 * Shows the info text of the enrollment screen. The device model name is filled into a string
 * resource that contains HTML, and the result is shown as styled text in a column with horizontal
 * padding.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign

import io.mpos.taptophone.R

import mpos.android.designsystem.theme.DefaultDimensions

@Composable
internal fun EnrollmentTypeSelectionContent(deviceInfoProvider: DeviceManufacturer) {
    Column(
        modifier = Modifier.padding(horizontal = DefaultDimensions.SPACING.container),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fromHtml turns the resource's markup into AnnotatedString styling after Build.MODEL is
        // substituted; the text is start-aligned within its own bounds even though the column
        // centres its children, and the test tag lets UI tests find it.
        Text(
            text = AnnotatedString.fromHtml(stringResource(R.string.ttp_enrollment_screen_info, Build.MODEL)),
            modifier = Modifier.testTag("EnrollmentTypeSelectionView_description"),
            textAlign = TextAlign.Start
        )
    }
}
