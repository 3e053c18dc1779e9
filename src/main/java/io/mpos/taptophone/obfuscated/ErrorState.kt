package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.MutableState
import io.mpos.taptophone.TapToPhoneServiceErrorType

/**
 * Error state shown to the user, with the original message and whether its details are expanded.
 */
data class ErrorState(
    val errorType: TapToPhoneServiceErrorType,
    val originalMessage: String?,
    val detailsExpanded: MutableState<Boolean>,
) : EnrollmentMarker {
    /**
     * Labels the output "Error" in place of the data class default "ErrorState".
     */
    override fun toString(): String =
        "Error(errorType=$errorType, originalMessage=$originalMessage, detailsExpanded=$detailsExpanded)"
}
