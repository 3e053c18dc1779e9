package io.mpos.taptophone

import androidx.compose.runtime.Composable
import io.mpos.taptophone.obfuscated.MpocCheckUiProviderImpl

/**
 * Provider that supplies UI components for the MPoC Check feature.
 *
 * This interface provides Compose UI composables to display the MPoC check.
 */
@InternalTapToPhoneApi
interface MpocCheckUiProvider {

    /**
     * Composable that displays the MPoC check interface.
     *
     * @param onDismiss Callback invoked when the user dismisses the MPoC check view.
     */
    @Composable
    fun MpocCheckView(onDismiss: () -> Unit)

    companion object {
        /**
         * Creates a new instance of MpocCheckUiProvider.
         *
         * @param internalTapToPhoneUiConfiguration Optional UI configuration for customizing
         *        the MPoC check interface.
         * @return A new [MpocCheckUiProvider] instance.
         */
        fun create(
            internalTapToPhoneUiConfiguration: InternalTapToPhoneUiConfiguration = InternalTapToPhoneUiConfiguration()
        ): MpocCheckUiProvider {
            // A constructor call, so every create() returns a new instance and nothing is cached
            // here. Calling create() with no argument passes a default-constructed
            // InternalTapToPhoneUiConfiguration.
            return MpocCheckUiProviderImpl(internalTapToPhoneUiConfiguration)
        }
    }
}
