// Stand-in for the KiC thin client library, which can't be had here: the transaction configuration of an enrolled device
// (transactionConfig is null when the device is not enrolled).
package com.visa.kic.sdk.common.ipc

data class TransactionConfigResponseMessage(
    val transactionConfig: TransactionConfig?,
    val statusCode: Int? = null,
)

// The currencies and buttons the device may use.
data class TransactionConfig(
    val currencyCodes: List<String>?,
    val supportedButtons: List<String>?,
)
