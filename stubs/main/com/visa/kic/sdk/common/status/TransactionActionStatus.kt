// Stand-in for the KiC thin client library, which can't be had here: the kind of a transaction message (its action string is the constant's name).
package com.visa.kic.sdk.common.status

enum class TransactionActionStatus {
    OnProgress,
    OnComplete,
    OnFailure;

    companion object {
        fun fromStringToStatus(action: String): TransactionActionStatus =
            entries.firstOrNull { it.name == action } ?: throw IllegalArgumentException("Unknown transaction action: $action")
    }
}
