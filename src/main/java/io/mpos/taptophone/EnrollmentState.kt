/*
 * Two-state model of whether the device is enrolled, with each state a singleton object.
 */
package io.mpos.taptophone

sealed class EnrollmentState {

    object Enrolled:EnrollmentState()

    object NotEnrolled:EnrollmentState()

}
