/*
 * Serializable error payload that adds an optional reason to message and location; all three
 * fields default to null.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
internal data class GeneralErrorDetails(
    override val message: String? = null,
    override val location: String? = null,
    val reason: String? = null
) : ErrorDetails()
