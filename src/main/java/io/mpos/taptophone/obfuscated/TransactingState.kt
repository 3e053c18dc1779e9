/*
 * Session state for an ongoing transaction, holding its parameters and printing as Transacting.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.TransactionParameters

internal data class TransactingState(val parameters: TransactionParameters) : SessionState() {
    override fun toString(): String = "Transacting(parameters=$parameters)"
}
