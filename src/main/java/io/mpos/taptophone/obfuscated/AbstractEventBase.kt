package io.mpos.taptophone.obfuscated

/**
 * Has no members. It only gives subclasses a common supertype: [SuccessResult] with its data, or
 * [Failure] with its error, the outcome of a gateway or feature step.
 */
sealed class AbstractEventBase<out T>
