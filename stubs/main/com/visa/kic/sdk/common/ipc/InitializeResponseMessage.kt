// Stand-in for the KiC thin client library, which can't be had here: the answer to init: the device certificates, or an
// error message (a status code as text).
package com.visa.kic.sdk.common.ipc

data class InitializeResponseMessage(
    val deviceCerts: List<String>,
    val errorMessage: String? = null,
)
