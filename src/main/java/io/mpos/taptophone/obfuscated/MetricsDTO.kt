/*
 * Every kind of report must state its metricsType using one of the three EnrollmentStatus values
 * declared below.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

/**
 * Body of a reader metrics report (v1/metrics/reader).
 */
@Serializable
sealed class MetricsDTO {
    abstract val metricsType: EnrollmentStatus
}

enum class EnrollmentStatus {
    ENROLLED,
    ENROLMENT_FAILED,
    MESSAGE
}
