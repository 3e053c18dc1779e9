package io.mpos.taptophone.obfuscated

/**
 * Returns the success data. On Failure, block maps the error, and the result is thrown wrapped in
 * DataWrapperException.
 */
internal fun <T : Any> OperationResult<T>.unwrapOrThrow(
    block: (T) -> Throwable,
): T =
    when (this) {
        is SuccessResult -> data
        is Failure -> throw DataWrapperException(block(error))
    }
