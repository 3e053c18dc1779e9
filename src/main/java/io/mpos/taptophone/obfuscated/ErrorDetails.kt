/*
 * Each concrete kind of error details must supply a message and a location, and either may be
 * null.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

/**
 * The details of a server error; ErrorDetailsSerializer picks the kind from its "reason".
 */
@Serializable(with = ErrorDetailsSerializer::class)
sealed class ErrorDetails {
    abstract val message: String?
    abstract val location: String?
}
