// Stand-in for the KiC thin client library, which can't be had here: status codes that a progress message of a transaction may carry.
package com.visa.kic.sdk.common.status

enum class OnProgressStatus(val code: Int) {
    CancelTransactionInitiated(1801),
    PayByLinkRequested(1802)
}
