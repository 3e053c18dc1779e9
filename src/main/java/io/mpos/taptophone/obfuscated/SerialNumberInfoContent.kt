/*
 * Compose content that shows an HTML-formatted label built with the device model. Below it,
 * SerialNumberCopy sits between two flexible spacers inside the caller's column.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import io.mpos.taptophone.R

internal class SerialNumberInfoContent(private val serialNumber: String) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Text(
            AnnotatedString.fromHtml(stringResource(R.string.ttp_serial_number_storage, Build.MODEL)),
            Modifier.testTag("SerialNumberStorageLabel"),
        )
        // Modifier.weight needs the ColumnScope receiver. The spacers split the free height 1:3,
        // which places SerialNumberCopy about a quarter of the way down.
        with(columnScope) {
            Spacer(Modifier.weight(1.0f))
            SerialNumberCopy(serialNumber)
            Spacer(Modifier.weight(3.0f))
        }
    }
}
