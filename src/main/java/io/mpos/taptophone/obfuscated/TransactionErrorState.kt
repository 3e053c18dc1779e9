/*
 * Wraps a TapToPhoneError as a transaction state with value equality. Two instances are equal, and
 * hash alike, exactly when their errors are equal, as in a data class.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TapToPhoneError

internal class TransactionErrorState(
    val error: TapToPhoneError,
) : BaseTransactionState() {
    override fun toString(): String =
        "TransactionError(" +
            "error=$error" +
            ")"

    override fun hashCode(): Int = error.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionErrorState) return false
        if (error != other.error) return false
        return true
    }
}
