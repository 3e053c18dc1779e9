// Stand-in for the KiC thin client library, which can't be had here: status codes of the connection to the kernel app.
package com.visa.kic.sdk.common.status

enum class ConnectorStatus(val code: Int) {
    NO_NETWORK(1601),
    NO_DATA(1602),
    GENERATE_INITIALIZATION_DATA_FAILED(1603),
    NO_KERNEL_ENCRYPTION_KEY(1604),
    KERNEL_APP_NOT_INSTALLED(1605),
    GOOGLE_PLAY_PROTECT_DISABLED(1606),
    CONNECTOR_TRANSACTION_IN_PROGRESS(1607);

    companion object {
        // The kernel app check names this status in this spelling.
        val KernelAppNotInstalled: ConnectorStatus get() = KERNEL_APP_NOT_INSTALLED

        fun fromCode(code: Int): ConnectorStatus? = entries.firstOrNull { it.code == code }
    }
}
