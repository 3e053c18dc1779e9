/*
 * Turns each emitted MerchantProfile into a MerchantConfiguration built from its schemes,
 * currencies and supported buttons, then suspends while forwarding it to the wrapped collector.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.MerchantConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class MerchantConfigurationCollector(
    private val collector: FlowCollector<MerchantConfiguration>
) : FlowCollector<MerchantProfile> {

    override suspend fun emit(value: MerchantProfile) {
        val merchantConfiguration = MerchantConfiguration(
            value.schemes,
            value.currencies,
            value.supportedButtons
        )
        collector.emit(merchantConfiguration)
    }
}
