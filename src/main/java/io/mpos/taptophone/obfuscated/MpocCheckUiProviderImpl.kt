/*
 * Supplies the MPoC check screen by delegating to MpocCheckView with the stored UI configuration.
 */
package io.mpos.taptophone.obfuscated

import androidx.compose.runtime.Composable
import io.mpos.taptophone.InternalTapToPhoneUiConfiguration
import io.mpos.taptophone.MpocCheckUiProvider

internal class MpocCheckUiProviderImpl(
    private val internalTapToPhoneUiConfiguration: InternalTapToPhoneUiConfiguration,
) : MpocCheckUiProvider {
    @Composable
    override fun MpocCheckView(onCompleted: () -> Unit) {
        // The two-argument call resolves to another MpocCheckView overload, not to this member.
        MpocCheckView(internalTapToPhoneUiConfiguration, onCompleted)
    }
}
