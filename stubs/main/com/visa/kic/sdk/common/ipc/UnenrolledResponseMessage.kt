// Stand-in for the KiC thin client library, which can't be had here: the answer to an unenrollment.
package com.visa.kic.sdk.common.ipc

data class UnenrolledResponseMessage(
    val vacDeviceId: String,
    val wasEnrolled: Boolean,
)
