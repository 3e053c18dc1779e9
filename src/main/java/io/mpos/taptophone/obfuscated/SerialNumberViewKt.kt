/*
 * Shows the serial number assigned to the device on a titled screen with a continue button, and a
 * row that shows a serial number next to a button that copies it. A click on the copy icon goes
 * through copySerialNumber, which launches a coroutine in the composable's remembered scope, and
 * then to the suspending clipboard write. A preview renders the info screen with a sample number.
 */
package io.mpos.taptophone.obfuscated

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.mpos.taptophone.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mpos.android.designsystem.component.button.VButton
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.layout.VCenteredContent
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface
import mpos.android.designsystem.theme.DefaultDimensions

@Composable
fun SerialNumberInfoView(
    serialNumber: String,
    onClose: () -> Unit
) {
    // The continue button stays disabled while the serial number is empty or only whitespace, so
    // for example "   " keeps onClose from ever firing.
    VBaseLayout(
        title = stringResource(R.string.ttp_assigned_serial_number),
        content = { VCenteredContent { SerialNumberInfoContent(serialNumber = serialNumber)(this) } },
        bottomContainer = {
            VButton(
                stringResource(R.string.ttp_continue),
                Modifier.testTag("SerialNumberInfoView_continue_button"),
                enabled = serialNumber.isNotBlank(),
                onClick = onClose
            )
        }
    )
}

@Composable
fun SerialNumberCopy(
    serialNumber: String,
) {
    // The clipboard is read from the composition locals here, because the click lambda below runs
    // outside composition and cannot read it there.
    val clipboardManager = LocalClipboard.current
    // This scope is tied to the composable, so a copy still running is cancelled when the row
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BoxWithConstraints { SerialNumberCopyContent(serialNumber = serialNumber)(this) }
        Spacer(modifier = Modifier.size(DefaultDimensions.SPACING.element))
        IconButton(
            onClick = { copySerialNumber(serialNumber = serialNumber, coroutineScope = coroutineScope, clipboardManager = clipboardManager) }, modifier = Modifier
                .size(35.dp).testTag("SerialNumberInfoView_copy_button"), content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = null,
                )
            }
        )
    }
}

private fun copySerialNumber(
    serialNumber: String,
    coroutineScope: CoroutineScope,
    clipboardManager: Clipboard
) {
    // Setting the clip entry suspends, so it has to run in the given scope and not directly in the
    // click handler.
    coroutineScope.launch {
        clipboardManager.copyTextToClipboard(serialNumber)
    }
}

private suspend fun Clipboard.copyTextToClipboard(text: String) {
    // The clip is plain text under a fixed label, and only its text carries the serial number.
    setClipEntry(ClipData.newPlainText("text_label", text).toClipEntry())
}

@PaxPreview
@Composable
private fun SerialNumberInfoViewPreview() {
    SystemInterface {
        SerialNumberInfoView("1234567890") {}
    }
}
