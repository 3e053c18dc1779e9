package io.mpos.taptophone

/**
 * Represents an error that can occur during TapToPhone operations.
 *
 * This data class contains information about errors, including
 * the type of error and additional developer information.
 *
 * @property errorType The specific type of TapToPhoneError that occurred.
 * @property developerInfo Additional details about the error intended for developers.
 */
data class TapToPhoneError(
    val errorType: TapToPhoneErrorType,
    val developerInfo: String
)
