/*
 * Ten statuses. Because mapping to the backend DTO goes by name, renaming or removing a constant
 * breaks that mapping.
 */
package io.mpos.taptophone.obfuscated

/**
 * Status of a backend transaction; the names are those of the backend's TransactionStatusDto, so
 * that one maps onto the other by name.
 */
enum class TransactionStatus2 {
    INITIALIZED,
    AUTHORIZED,
    APPROVED,
    DECLINED,
    ABORTED,
    INCONCLUSIVE,
    COMPLETED,
    CHARGEBACK,
    REFUND,
    UNKNOWN,
}
