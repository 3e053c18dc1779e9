/*
 * Serializable metrics record reporting a failed reader enrolment, with the failure reason and
 * device details.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build

import kotlinx.serialization.Serializable

/**
 * Type, OS name and OS version have defaults, so callers supply model, serial number and reason.
 */
@Serializable
data class DeviceEnrolmentFailedDto(
    override val metricsType: EnrollmentStatus = EnrollmentStatus.ENROLMENT_FAILED,
    val readerModel: ReaderModel,
    val serialNumber: String,
    val vacDeviceId: String? = null,
    val reason: String,
    val deviceOs: String = "Android",
    val deviceOsVersion: String = Build.VERSION.RELEASE
) : MetricsDTO()
