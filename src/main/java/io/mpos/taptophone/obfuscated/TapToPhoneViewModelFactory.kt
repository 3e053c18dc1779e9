/*
 * Builds the enrollment view model from the feature stored during library initialization. If that
 * feature is null, it throws IllegalStateException before building anything.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.mpos.taptophone.TapToPhoneLibraryInitializer

internal object TapToPhoneViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T {
        val tapToPhoneFeature = TapToPhoneLibraryInitializer.tapToPhoneFeature ?: throw IllegalStateException(
            "TapToPhone was not initialized correctly. Use TapToPhoneProvider.create() to perform a proper init"
        )
        // modelClass is not consulted. Every call returns a new EnrollmentViewModel whose two use
        // cases wrap the same feature instance, cast unchecked to T.
        @Suppress("UNCHECKED_CAST")
        return EnrollmentViewModel(
            getReadersUseCase = FeatureExecutor(tapToPhoneFeature),
            generateSerialNumberUseCase = ReaderServerGatewayInvoker(tapToPhoneFeature),
            deviceInfoProvider = DeviceManufacturer
        ) as T
    }

}
