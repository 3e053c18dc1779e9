/*
 * Declares the Compose screens for picking a device and enrolling it, plus a suspend check of
 * enrollment state. The serial number and new-device flag carried by a successful selection are
 * the same values EnrollDeviceView takes. create returns the concrete implementation built from
 * the two configurations.
 */
package io.mpos.taptophone

import androidx.compose.runtime.Composable
import io.mpos.taptophone.obfuscated.TtpUiProviderImpl

@InternalTapToPhoneApi
interface TtpUiProvider {
    @Composable
    fun SelectDeviceView(onSelected: (DeviceSelectionResult) -> Unit)

    /**
     * Error carries no details, so a failed selection leaves nothing to pass on to enrollment.
     */
    sealed class DeviceSelectionResult {
        data class Success(val serialNumber: String, val isNewDevice: Boolean) : DeviceSelectionResult()
        data object Error : DeviceSelectionResult()
    }

    @Composable
    fun EnrollDeviceView(serialNumber: String, isNewDevice: Boolean, onResult: (AdappEnrollmentResult) -> Unit)

    sealed class AdappEnrollmentResult {
        data object Success : AdappEnrollmentResult()
        data object Error : AdappEnrollmentResult()
    }

    suspend fun isDeviceEnrolled(): Boolean

    companion object {
        /**
         * Only the core configuration is required; the UI configuration defaults to a freshly
         * constructed instance.
         */
        fun create(
            internalTapToPhoneConfiguration: InternalTapToPhoneConfiguration,
            internalTapToPhoneUiConfiguration: InternalTapToPhoneUiConfiguration = InternalTapToPhoneUiConfiguration()
        ): TtpUiProvider {
            return TtpUiProviderImpl(
                internalTapToPhoneConfiguration,
                internalTapToPhoneUiConfiguration
            )
        }
    }
}
