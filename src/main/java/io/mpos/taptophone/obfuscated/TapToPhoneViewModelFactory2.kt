/*
 * Builds the view model from the feature held by TapToPhoneLibraryInitializer. error() throws
 * IllegalStateException when that feature is unset. Whatever modelClass is passed, the result is a
 * SerialNumberViewModel cast to T.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.mpos.taptophone.TapToPhoneLibraryInitializer

/**
 * A [ViewModelProvider.Factory] implementation.
 */
internal object TapToPhoneViewModelFactory2 : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val feature = TapToPhoneLibraryInitializer.tapToPhoneFeature ?: error(
            "TapToPhone was not initialized correctly. Use TapToPhoneProvider.create() to perform a proper init",
        )

        return SerialNumberViewModel(DeviceManufacturer, ReaderServerGatewayInvoker(feature)) as T
    }
}
