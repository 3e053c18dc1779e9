/*
 * Names the enrollment stages, with NONE as an extra value beside the listed stages.
 */
package io.mpos.taptophone

enum class EnrollmentStep {
    ELIGIBILITY_CHECK,
    FETCH_ENROL_INFO,
    GENERATE_DEVICE_CERTS,
    REGISTER_DEVICE,
    RE_REGISTER_DEVICE,
    ENROL_DEVICE,
    FETCH_SERIAL_NUMBER,
    NONE
}
