/*
 * Copies every EnrollmentErrorTemplate field one-to-one into EnrollmentError; JvmName fixes the
 * Java-facing class name.
 */
@file:JvmName("EnrollmentFailedTemplateKt")

package io.mpos.taptophone

import io.mpos.taptophone.obfuscated.EnrollmentError

fun EnrollmentErrorTemplate.asEnrolmentError() = EnrollmentError(
    errorType = errorType,
    enrollmentStep = enrollmentStep,
    requestId = requestId,
    timeStamp = timeStamp,
    vacDeviceId = vacDeviceId,
    originalError = originalError,
    allowRetry = allowRetry,
    serialNumber = serialNumber
)
