package io.mpos.taptophone.obfuscated

/**
 * Exposes kicError as a function value. statusCode may be null.
 */
internal object VacTransactionErrorFunction : (Int?, String) -> VacTransactionError {

    override fun invoke(statusCode: Int?, overwriteErrorMessage: String): VacTransactionError {
        return kicError(statusCode, overwriteErrorMessage)
    }
}
