/*
 * Wraps EnrollmentFailureLayout in a public composable for the enrollment-failure screen. It
 * converts the error template with asEnrolmentError and forwards the rest unchanged.
 */
package io.mpos.taptophone

import androidx.compose.runtime.Composable
import io.mpos.taptophone.obfuscated.EnrollmentFailureLayout

object EnrollmentFailedTemplate {
    @Composable
    fun EnrollmentFailedContent(
        enrollmentError: EnrollmentErrorTemplate,
        detailsExpanded: Boolean,
        onDetailsClicked: (Boolean) -> Unit,
        onRetry: () -> Unit,
        onClose: () -> Unit,
        showSerialNumber: Boolean = true
    ) {
        // The caller owns the expansion state and receives toggles through onDetailsClicked;
        // showSerialNumber, true by default, is passed on as isSerialNumberError.
        EnrollmentFailureLayout(
            enrollmentError = enrollmentError.asEnrolmentError(),
            detailsExpanded = detailsExpanded,
            onDetailsClicked = onDetailsClicked,
            onRetry = onRetry,
            onClose = onClose,
            isSerialNumberError = showSerialNumber
        )
    }
}
