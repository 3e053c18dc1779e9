// Stand-in for the KiC thin client library, which can't be had here: the final status of a completed transaction (the message's finalStatus string is the constant's name;
// AltService means the customer chose another payment service).
package com.visa.kic.sdk.common.status

enum class TransactionFinalStatus {
    Approve,
    Decline,
    Abort,
    AltService;

    companion object {
        fun fromStatus(status: String?): TransactionFinalStatus? = entries.firstOrNull { it.name == status }
    }
}
