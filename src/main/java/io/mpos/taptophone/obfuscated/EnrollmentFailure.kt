/*
 * Enrollment failure state: the error plus Compose-observed toggles for showing details and the
 * serial number.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.MutableState

data class EnrollmentFailure(
    val enrollmentError: EnrollmentError,
    val detailsExpanded: MutableState<Boolean>,
    val shouldShowSerialNumber: MutableState<Boolean>,
) : EnrollmentState3
