package io.mpos.taptophone

import io.mpos.taptophone.obfuscated.HashUtil

/**
 * Holds basic merchant information.
 *
 * @property merchantId Merchant identifier.
 * @property enrolledSerialNumber Serial number of enrolled device.
 * @property supportedCurrencies Merchant supported currencies.
 */

data class MerchantInformation(
    val merchantId: String,
    val enrolledSerialNumber: String,
    val supportedCurrencies: Set<String>
) {
    /**
     * Equals is still generated from all three properties, and this hash reads the same three, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        return HashUtil.combineHash(enrolledSerialNumber, merchantId.hashCode() * 31, 31) + supportedCurrencies.hashCode()
    }
}
