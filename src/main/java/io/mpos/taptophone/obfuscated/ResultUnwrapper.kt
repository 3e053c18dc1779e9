/*
 * Returns a SuccessResult's data; for a Failure, throws DataWrapperException wrapping block's
 * result for its error.
 */
package io.mpos.taptophone.obfuscated

@Suppress("UNCHECKED_CAST")
internal fun <T, E> Outcome<T>.unwrapOrThrow(
    block: (E) -> Any,
): T =
    when (this) {
        is SuccessResult -> data
        is Failure -> throw DataWrapperException(block(error as E))
    }
