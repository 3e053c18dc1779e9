/*
 * Lists the three kinds of transaction that TransactionParameters can request.
 */
package io.mpos.taptophone

enum class TransactionType {
    CHARGE,
    REFUND,
    VERIFICATION
}
