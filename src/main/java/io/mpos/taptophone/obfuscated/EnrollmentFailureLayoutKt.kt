/*
 * Compose screen for a failed enrollment. EnrollmentFailureLayout works out the serial-number
 * flags and a remembered details state, then passes them with the error to
 * EnrollmentFailureContent inside a centered base layout. Its footer holds Retry, shown only when
 * the error allows it, and Close. EnrollmentFailureMessage picks the text: the fixed serial-number
 * title, message and copyable serial; a generic failure string when isError is set; or else HTML
 * built from the error's own message resource. The previews show network and keystore errors, with
 * and without a request id, an original error or a serial number.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign

import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.R

import mpos.android.designsystem.component.button.VButton
import mpos.android.designsystem.component.button.VOutlinedButton
import mpos.android.designsystem.layout.VBaseLayout
import mpos.android.designsystem.layout.VCenteredContent
import mpos.android.designsystem.preview.PaxPreview
import mpos.android.designsystem.preview.content.SystemInterface
import mpos.android.designsystem.theme.DefaultDimensions.SPACING

@Composable
fun EnrollmentFailureLayout(
    enrollmentError: EnrollmentError,
    detailsExpanded: Boolean,
    onDetailsClicked: (Boolean) -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    isSerialNumberError: Boolean = false,
) {
    // isNullOrBlank treats null, empty and whitespace-only serials the same, so a serial of " "
    // gives false.
    val isSerialNumberAvailable = !enrollmentError.serialNumber.isNullOrBlank()
    // The serial-number texts are shown only when this is a serial-number error and there is a
    // non-blank serial to show.
    val showSerialNumberError = isSerialNumberError && isSerialNumberAvailable

    // Details start expanded when there is a request id or an original error to show.
    val enrollmentErrorDetailsState = remember {
        // remember has no keys, so this value is computed once and does not change when a new
        // enrollmentError arrives. The check is isNullOrEmpty, not blank: requestId "" with a null
        // originalError gives false, but " " gives true.
        mutableStateOf(
            !enrollmentError.requestId.isNullOrEmpty() ||
                !enrollmentError.originalError.isNullOrEmpty(),
        )
    }

    VBaseLayout(
        content = {
            VCenteredContent(spacing = SPACING.container) {
                // Passes both the raw isSerialNumberError and the derived showSerialNumberError.
                // It also passes the parent-owned detailsExpanded with its callback, and the
                // locally remembered details state.
                EnrollmentFailureContent(
                    enrollmentError,
                    isSerialNumberError,
                    showSerialNumberError,
                    onDetailsClicked,
                    detailsExpanded,
                    enrollmentErrorDetailsState,
                )
            }
        },
        footer = {
            if (enrollmentError.allowRetry) {
                // Without allowRetry the footer holds only Close, so onRetry can never be called.
                VButton(stringResource(R.string.ttp_retry), onClick = onRetry)
            }
            VOutlinedButton(stringResource(R.string.ttp_close), onClick = onClose)
        },
    )
}

/**
 * Shows either the serial-number texts or one centered message. The serial-number branch wins when
 * isError is also true.
 */
@Composable
internal fun EnrollmentFailureMessage(
    state: EnrollmentError,
    isError: Boolean,
    isSerialNumberError: Boolean,
) {
    if (isSerialNumberError) {
        Text(
            stringResource(R.string.ttp_enroll_serial_number_error_title),
            style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Center),
        )
        Text(
            text = stringResource(R.string.ttp_enroll_serial_number_error_message),
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
        )
        // orEmpty turns a null serial into an empty string before it reaches SerialNumberCopy.
        SerialNumberCopy(state.serialNumber.orEmpty())
    } else {
        // isError replaces the type-specific text with the generic failure string, shown as plain
        // text and not parsed as HTML.
        val message = if (isError) {
            AnnotatedString(stringResource(R.string.ttp_generic_enrollment_failed_error))
        } else {
            // toMessageResource gives a pair: a string resource id and format arguments. The
            // arguments are spread into stringResource, and the formatted string is parsed as HTML
            // so that markup in the resource shows as styling.
            AnnotatedString.fromHtml(
                stringResource(
                    state.toMessageResource().first,
                    *state.toMessageResource().second,
                ),
            )
        }
        // UI tests find the message by this tag. It exists only in the non-serial branch.
        Text(
            message,
            modifier = Modifier.testTag("EnrollmentFailureLayout_error"),
            style = MaterialTheme.typography.bodyLarge.copy(
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Sets neither requestId nor originalError, so the remembered details state starts false.
 */
@PaxPreview
@Composable
private fun EnrollmentFailureLayoutPreview() {
    SystemInterface {
        EnrollmentFailureLayout(
            enrollmentError = EnrollmentError(EnrollmentErrorType.NetworkError, "REGISTER_DEVICE"),
            detailsExpanded = false,
            onDetailsClicked = {},
            onRetry = {},
            onClose = {},
        )
    }
}

@PaxPreview
@Composable
private fun EnrolmentFailureLayoutPreviewOpenDetails() {
    SystemInterface {
        // Sets requestId and originalError, so the remembered details state starts true even
        // though detailsExpanded is false.
        EnrollmentFailureLayout(
            enrollmentError = EnrollmentError(
                EnrollmentErrorType.NetworkError,
                "REGISTER_DEVICE",
                requestId = "request-id",
                originalError = "original error",
            ),
            detailsExpanded = false,
            onDetailsClicked = {},
            onRetry = {},
            onClose = {},
        )
    }
}

@PaxPreview
@Composable
private fun EnrolmentFailureLayoutPreviewOpenTcDetails() {
    // Both fields are set, so the details show, and they start expanded.
    SystemInterface {
        EnrollmentFailureLayout(
            enrollmentError = EnrollmentError(
                EnrollmentErrorType.InternalHardwareKeystoreNotPresentOnDevice,
                "GENERATE_DEVICE_CERTS",
                requestId = "request-id",
                originalError = "original error",
            ),
            detailsExpanded = true,
            onDetailsClicked = {},
            onRetry = {},
            onClose = {},
        )
    }
}

@PaxPreview
@Composable
private fun EnrolmentFailureLayoutPreviewWithSerialNumber() {
    // The serial number is non-blank, so showSerialNumberError is true.
    SystemInterface {
        EnrollmentFailureLayout(
            enrollmentError = EnrollmentError(EnrollmentErrorType.NetworkError, "REGISTER_DEVICE", serialNumber = "SN-0000000000"),
            detailsExpanded = false,
            onDetailsClicked = {},
            onRetry = {},
            onClose = {},
            isSerialNumberError = true,
        )
    }
}
