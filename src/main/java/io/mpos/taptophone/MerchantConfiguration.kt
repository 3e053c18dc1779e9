package io.mpos.taptophone

/**
 * Holds a merchant configuration.
 *
 * @property schemes Set of payment schemes enabled in the merchant configuration.
 * @property supportedCurrencies Merchant supported currencies.
 * @property supportedButtons Merchant supported buttons.
 */

data class MerchantConfiguration(
    val schemes: Set<PaymentScheme>,
    val supportedCurrencies: Set<String>,
    val supportedButtons: Set<SupportedButtonType>
)
