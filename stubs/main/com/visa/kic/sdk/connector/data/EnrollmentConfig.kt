// Stand-in for the KiC thin client library, which can't be had here: what the enrollment needs from the server's register answer.
package com.visa.kic.sdk.connector.data

data class EnrollmentConfig(
    val vacDeviceId: String,
    val kid: String,
    val xViaHint: String,
    val xRandomValue: String,
)
