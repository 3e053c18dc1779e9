/*
 * Event that wraps an untyped, possibly null error and carries no success value.
 */
package io.mpos.taptophone.obfuscated

data class Failure(
    val error: Any?
) : AbstractEventBase<Nothing>()
