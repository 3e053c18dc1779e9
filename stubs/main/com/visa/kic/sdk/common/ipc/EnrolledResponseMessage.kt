// Stand-in for the KiC thin client library, which can't be had here: the answer to an enrollment: a status code when it
// failed, else the currencies and buttons the device may use.
package com.visa.kic.sdk.common.ipc

data class EnrolledResponseMessage(
    val statusCode: Int?,
    val currencyCodes: List<String>,
    val supportedButtons: List<String>,
)
