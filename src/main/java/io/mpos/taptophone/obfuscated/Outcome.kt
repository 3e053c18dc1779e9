package io.mpos.taptophone.obfuscated

/**
 * The result of a gateway or feature step: [SuccessResult] with its data, or [Failure] with its
 * error.
 */
sealed interface Outcome<out T>
