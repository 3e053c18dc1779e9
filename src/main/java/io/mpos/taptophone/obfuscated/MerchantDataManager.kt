/*
 * Three of the calls suspend: saving the serial number with its merchant, marking the device not
 * enrolled, and loading the installation id. The saves of the supported sets and the device id are
 * plain blocking calls.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.PaymentScheme
import io.mpos.taptophone.SupportedButtonType

/**
 * The stored enrollment of this device, as the enrollment reads and writes it.
 */
internal interface MerchantDataManager {
    suspend fun saveSerialNumber(serialNumber: String, merchantId: String)

    suspend fun markNotEnrolled()

    /**
     * Returns null when no installation id is available.
     */
    suspend fun loadInstallationId(): String?

    fun saveSupportedSchemes(schemes: Set<PaymentScheme>)

    fun saveSupportedButtons(buttons: Set<SupportedButtonType>)

    fun saveDeviceId(deviceId: String)

    fun saveSupportedCurrencies(currencies: Set<String>)
}
