/*
 * Declares the internal Compose entry points for the MPoC check, device selection and device
 * enrollment, and each view reports back only through its callback. A successful selection carries
 * the same serial number and new-device flag that EnrollDeviceView takes as input. create wires up
 * authentication before it hands back the implementation.
 */
package io.mpos.taptophone

import androidx.compose.runtime.Composable
import com.visa.auth.AuthRetrofitBoundary
import io.mpos.taptophone.obfuscated.ADAppTapToPhoneProviderImpl

/**
 * This interface is for internal use only.
 * It provides the views for the MPoC check, device selection and device enrollment.
 */
@InternalTapToPhoneApi
interface ADAppTapToPhoneProvider {

    @Composable
    fun MpocCheckView(
        onComplete: () -> Unit
    )

    @Composable
    fun SelectDeviceView(
        onResult: (DeviceSelectionResult) -> Unit
    )

    @Composable
    fun EnrollDeviceView(
        serialNumber: String,
        isNewDevice: Boolean,
        allowRetry: Boolean,
        onResult: (AdappEnrollmentResult) -> Unit
    )

    sealed class AdappEnrollmentResult {
        data object Success : AdappEnrollmentResult()
        data object Error : AdappEnrollmentResult()
    }

    sealed class DeviceSelectionResult {
        data class Success(
            val serialNumber: String,
            val isNewDevice: Boolean
        ) : DeviceSelectionResult()

        data object Error : DeviceSelectionResult()
    }

    companion object {
        /**
         * Each call returns a new ADAppTapToPhoneProviderImpl instance.
         */
        fun create(
            authRetrofitBoundary: AuthRetrofitBoundary,
        ): ADAppTapToPhoneProvider {
            // Runs first so that TapToPhoneProvider is set up with the auth boundary; its return
            // value is not kept.
            TapToPhoneProvider.create(
                authRetrofitBoundary = authRetrofitBoundary,
            )
            return ADAppTapToPhoneProviderImpl()
        }
    }
}
