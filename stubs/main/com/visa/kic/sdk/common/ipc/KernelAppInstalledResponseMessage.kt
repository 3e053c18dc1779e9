// Stand-in for the KiC thin client library, which can't be had here: whether the kernel app is installed (statusCode is
// ConnectorStatus.KERNEL_APP_NOT_INSTALLED's code when it is not).
package com.visa.kic.sdk.common.ipc

data class KernelAppInstalledResponseMessage(
    val appInstalled: Boolean,
    val statusCode: Int?,
)
