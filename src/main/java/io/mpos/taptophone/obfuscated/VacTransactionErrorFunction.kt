package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.internal.business.VacTransactionError

/**
 * Exposes createTransactionError as a function value. resultCode may be null.
 */
internal object VacTransactionErrorFunction : (Int?, String) -> VacTransactionError {

    override fun invoke(resultCode: Int?, context: String): VacTransactionError {
        return createTransactionError(resultCode, context)
    }
}
