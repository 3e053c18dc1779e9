/*
 * Adapts the internal views to the ADApp provider interface. The MPoC check is passed straight
 * through. Device selection translates each internal result into the ADApp result of the same
 * shape. Enrollment turns EnrollProcessView's two callbacks into the two ADApp results. Each
 * default constructor argument builds its own InternalTapToPhoneUiConfiguration, so the two
 * default providers do not share one instance.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import io.mpos.taptophone.ADAppTapToPhoneProvider
import io.mpos.taptophone.InternalTapToPhoneConfiguration
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration
import io.mpos.taptophone.MpocCheckUiProvider
import io.mpos.taptophone.TtpUiProvider

/**
 * The views with the default configurations: the MPoC check comes from MpocCheckUiProviderImpl,
 * device selection from TtpUiProviderImpl, whose results are handed on as this provider's own
 * result types, and enrollment from EnrollProcessView with allowRetry as its allowUpdate.
 */
internal class ADAppTapToPhoneProviderImpl(
    private val ttpUiProvider: TtpUiProvider = TtpUiProviderImpl(
        InternalTapToPhoneConfiguration(),
        InternalTapToPhoneUiConfiguration()
    ),
    private val mpocCheckUiProvider: MpocCheckUiProvider = MpocCheckUiProviderImpl(InternalTapToPhoneUiConfiguration()),
) : ADAppTapToPhoneProvider {

    @Composable
    override fun MpocCheckView(onComplete: () -> Unit) {
        mpocCheckUiProvider.MpocCheckView(onComplete)
    }

    @Composable
    override fun SelectDeviceView(onResult: (ADAppTapToPhoneProvider.DeviceSelectionResult) -> Unit) {
        // The when is exhaustive over the sealed internal result, so a new result kind will not
        // compile until it is mapped here.
        ttpUiProvider.SelectDeviceView { result ->
            onResult(
                when (result) {
                    is TtpUiProvider.DeviceSelectionResult.Success ->
                        ADAppTapToPhoneProvider.DeviceSelectionResult.Success(result.serialNumber, result.isNewDevice)
                    // Error is a singleton on both sides, so no detail is carried across.
                    TtpUiProvider.DeviceSelectionResult.Error -> ADAppTapToPhoneProvider.DeviceSelectionResult.Error
                }
            )
        }
    }

    @Composable
    override fun EnrollDeviceView(
        serialNumber: String,
        isNewDevice: Boolean,
        allowRetry: Boolean,
        onResult: (ADAppTapToPhoneProvider.AdappEnrollmentResult) -> Unit
    ) {
        // Whatever EnrollProcessView hands to onFailure is dropped. The caller only ever sees
        // AdappEnrollmentResult.Error.
        EnrollProcessView(
            serialNumber = serialNumber,
            isNewDevice = isNewDevice,
            allowUpdate = allowRetry,
            onSuccess = { onResult(ADAppTapToPhoneProvider.AdappEnrollmentResult.Success) },
            onFailure = { onResult(ADAppTapToPhoneProvider.AdappEnrollmentResult.Error) },
        )
    }
}
