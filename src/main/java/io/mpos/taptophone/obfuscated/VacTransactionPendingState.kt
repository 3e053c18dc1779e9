/*
 * Carries the transaction data of a pending event, which the mapper turns into a
 * TransactionPending holding the same data. Equality and hash depend only on that data, and
 * toString prints it under the name VacTransactionPending.
 */
package io.mpos.taptophone.obfuscated

internal class VacTransactionPendingState(
    val transaction: TransactionData,
) : VacTransactionEvent() {
    override fun toString(): String =
        "VacTransactionPending(" +
            "transaction=$transaction" +
            ")"

    override fun hashCode(): Int = transaction.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VacTransactionPendingState) return false
        if (transaction != other.transaction) return false
        return true
    }
}
