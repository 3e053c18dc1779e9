// Stand-in for the KiC thin client library, which can't be had here: status codes of a transaction.
package com.visa.kic.sdk.common.status

enum class TransactionStatus(val code: Int) {
    TRANSACTION_ALREADY_PENDING(1701),
    INVALID_AMOUNT(1702),
    INVALID_MERCHANT_INFO(1703),
    TRANSACTION_NOT_STARTED(1704),
    FAILED_TRANSACTION_RESPONSE(1705),
    PENDING_TRANSACTION(1706),
    APP_NOT_INSTALLED(1707),
    KERNEL_ENCRYPTION_KEY_NOT_PRESENT(1708),
    KERNEL_APP_DISCONNECTED(1709),
    TRANSACTION_FAILED(1710),
    TRANSACTION_DECLINED(1711),
    TRANSACTION_APPROVED(1712);

    companion object {
        fun fromCode(code: Int): TransactionStatus? = entries.firstOrNull { it.code == code }
    }
}
