/*
 * Builds EnrollmentViewModel2 from the initialized tap-to-phone feature, giving that feature to
 * both holders.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.mpos.taptophone.TapToPhoneLibraryInitializer

internal object TapToPhoneViewModelFactory3 : ViewModelProvider.Factory {

    /**
     * modelClass is ignored. If the initializer's feature is still null, creation throws
     * IllegalStateException instead of building a view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (TapToPhoneLibraryInitializer.tapToPhoneFeature?.let {
            EnrollmentViewModel2(
                FeatureHolder2(it),
                FeatureHolder(it),
            )
        } ?: throw IllegalStateException("TapToPhone was not initialized correctly. Use TapToPhoneProvider.create() to perform a proper init")) as T
}
