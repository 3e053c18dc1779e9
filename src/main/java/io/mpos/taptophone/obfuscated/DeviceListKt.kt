/*
 * Composables here draw a device-selection screen inside a base layout: a header, a paged list of
 * devices, and a bottom bar with Continue and New Device buttons. DeviceSelectionWithDevices owns
 * a loading flag. It passes the flag to the list content, along with whether more devices remain,
 * and clears it whenever the number of loaded devices changes. Each row shows the device id and a
 * localized creation timestamp. A row is dimmed and cannot be clicked unless its reader model is
 * exactly "TAP_TO_PHONE_ANDROID". Selection is held by the caller: rows report the clicked id, and
 * the caller passes the chosen id back in as selectedDeviceId.
 */
package io.mpos.taptophone.obfuscated

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import io.mpos.taptophone.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.substringAfter
import kotlin.text.substringBefore
import androidx.compose.ui.res.stringResource
import mpos.android.designsystem.component.button.VButton
import mpos.android.designsystem.component.button.VOutlinedButton
import mpos.android.designsystem.component.content.VListItem
import mpos.android.designsystem.helper.provider.TranslationProvider
import mpos.android.designsystem.layout.LocalLayoutProperties
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.layout.VLazyLayoutTranslations
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface
import mpos.android.designsystem.theme.DefaultDimensions

@Composable
internal fun DeviceSelectionWithDevices(
    viewState: Presenting,
    selectedDeviceId: String,
    onDeviceClicked: (String) -> Unit,
    onLoadDevices: () -> Unit,
    onDeviceSelected: (String) -> Unit,
    onNewDeviceClicked: () -> Unit,
) {
    // The flag starts false and survives recomposition through remember, so the list content can
    // set it and a later size change clears it.
    val showLoadingIndicator = remember { mutableStateOf(value = false) }
    // With 20 of 35 devices loaded this is true, so more can be requested. At 35 of 35, or 0 of 0
    // for an empty account, it is false.
    val canLoadMoreDevices = viewState.devices.size < viewState.totalDeviceCount

    // Reset the loading indicator once the number of loaded devices changes
    LaunchedEffect(key1 = viewState.devices.size) {
        showLoadingIndicator.value = false
    }

    // Continue stays disabled while selectedDeviceId is blank, so onDeviceSelected always gets a
    // non-blank id. New Device does not depend on any selection.
    VBaseLayout(
        content = {
            // The list scrolls by itself, and a failed page shows no error text.
            LocalLayoutProperties.current.disableScroll()
            TranslationProvider.translate(VLazyLayoutTranslations.ERROR_MSG to "") {
                // Raises the indicator before the request, so it shows while the load runs.
                DeviceListContent(viewState, showLoadingIndicator, canLoadMoreDevices, onLoadDevices, selectedDeviceId, onDeviceClicked)()
            }
        },
        header = {
            DeviceSelectionContent(viewState)
        },
        bottomButtons = {
            VButton(stringResource(R.string.ttp_continue), enabled = selectedDeviceId.isNotBlank()) { onDeviceSelected(selectedDeviceId) }
            VOutlinedButton(stringResource(R.string.ttp_device_activation_option_new_device), onClick = onNewDeviceClicked)
        }
    )
}

@Composable
internal fun DeviceListElement(
    viewState: Presenting,
    deviceInfo: DeviceInfo,
    selectedId: String,
    onClick: (String) -> Unit,
) {

    // The id doubles as the row title and the value sent on click. Compatibility is a
    // case-sensitive match on readerModel, and viewState is not read here.
    ListElement(
        title = deviceInfo.deviceId,
        creationDate = deviceInfo.creationDate,
        deviceIsCompatible = deviceInfo.readerModel == "TAP_TO_PHONE_ANDROID",
        selected = selectedId == deviceInfo.deviceId,
        onClick = onClick
    )

}

@Composable
internal fun DescriptionText(
    description: String,
    subString: String? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = DefaultDimensions.SPACING.container),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = buildAnnotatedString {
                // The text is split at the first occurrence only. For example, "Tap X now" with
                // subString "X" becomes "Tap ", a bold "X", then " now". A null or absent
                // subString leaves the text plain.
                if (subString != null && description.contains(subString)) {
                    append(text = description.substringBefore(subString))
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(text = subString)
                    }
                    append(text = description.substringAfter(subString))
                } else {
                    append(text = description)
                }
            }
        )
    }
}

@Composable
private fun ListElement(
    title: String,
    creationDate: Date,
    deviceIsCompatible: Boolean,
    selected: Boolean,
    onClick: (String) -> Unit,
) {
    val context = LocalContext.current
    // The timestamp uses medium date and time in the device default locale. It is inserted as the
    // format argument of a string resource and rebuilt on every recomposition.
    val creationTimestampAsString =
        DateFormat.getDateTimeInstance(
            DateFormat.MEDIUM,
            DateFormat.MEDIUM,
            Locale.getDefault()
        )
            .format(creationDate)
            .let {
                context.getString(
                    R.string.ttp_activation_device_list_creation_date,
                    it
                )
            }

    // selected is fixed to false on the item, so only the radio button shows the choice.
    // Incompatible rows are drawn at half opacity, and both click paths are blocked for them: the
    // row through invokeIfEnabled and the radio button through enabled.
    VListItem(
        modifier = Modifier.alpha(alpha = if (deviceIsCompatible) 1f else 0.5f),
        title = title,
        label = creationTimestampAsString,
        trailingContent = {
            RadioButton(
                selected = selected,
                onClick = { onClick(title) },
                enabled = deviceIsCompatible,
            )
        },
        selected = false,
        onClick = { deviceIsCompatible.invokeIfEnabled { onClick.invoke(title) } },
    )
}

/**
 * The lambda runs only when the receiver is true. Because the function is inline, the call adds no
 * lambda object.
 */
private inline fun Boolean.invokeIfEnabled(
    onClick: () -> Unit,
) {
    if (this) {
        onClick()
    }
}

@SuppressLint("DefaultLocale")
@PaxPreview
@Composable
fun DeviceSelectionListPreview() {
    // The preview renders an empty system frame.
    SystemInterface {
    }
}
