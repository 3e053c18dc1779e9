/*
 * Carries a mapped error type and message, with an optional raw error, request ID and time.
 */
package io.mpos.taptophone

import java.time.Instant

data class TapToPhoneServiceError(
    val errorType: TapToPhoneServiceErrorType,
    val message: String,
    val originalError: String? = null,
    val requestId: String? = null,
    val timeStamp: Instant? = null
)
