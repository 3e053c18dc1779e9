/*
 * Lets a MerchantInformation collector collect MerchantProfile values by converting each profile
 * before passing it on.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.MerchantInformation

import kotlinx.coroutines.flow.FlowCollector

class MerchantInformationMapper(
    private val collector: FlowCollector<MerchantInformation>
) : FlowCollector<MerchantProfile> {


    override suspend fun emit(value: MerchantProfile) {

        // Emission suspends until the wrapped collector has handled the converted value.
        collector.emit(
            MerchantInformation(
                merchantId = value.merchantId,
                enrolledSerialNumber = value.enrolledSerialNumber,
                supportedCurrencies = value.currencies
            )
        )

    }
}
