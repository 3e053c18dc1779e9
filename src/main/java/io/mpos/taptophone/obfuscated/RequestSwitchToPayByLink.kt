/*
 * Transaction state requesting a switch to pay-by-link with the given transaction parameters.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TransactionParameters

data class RequestSwitchToPayByLink(val transactionParameters: TransactionParameters) :
    BaseTransactionState()
