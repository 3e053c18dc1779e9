/*
 * Turns a tap-to-phone service error into an EnrollmentError that is always tagged with the
 * FETCH_ENROL_INFO step. It keeps the error's text, request id and retry flag.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.EnrollmentStep
import io.mpos.taptophone.TapToPhoneServiceError
import java.time.Instant
import java.time.temporal.ChronoField

internal object EnrollmentErrorMapper : (TapToPhoneServiceError) -> EnrollmentError {

    override fun invoke(serviceError: TapToPhoneServiceError): EnrollmentError {
        // A missing service timestamp falls back to the current instant. Nanoseconds are zeroed so
        // the ISO text has no fractional seconds, e.g. a time ending in :07.250Z prints ending in
        // :07Z.
        return EnrollmentError(
            errorType = EnrollmentErrorType.mapFromTapToPhoneServiceError(
                tapToPhoneServiceErrorType = serviceError.errorType,
                enrollmentStep = EnrollmentStep.FETCH_ENROL_INFO
            ),
            enrollmentStep = "FETCH_ENROL_INFO",
            originalError = serviceError.toString(),
            allowRetry = serviceError.errorType.allowRetry(),
            requestId = serviceError.requestId,
            timeStamp = (serviceError.timeStamp ?: Instant.now())
                .with(ChronoField.NANO_OF_SECOND, 0)
                .toString()
        )
    }
}
