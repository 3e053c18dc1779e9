/*
 * Serializable error body; details and retry fall back to null and false when absent.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val status: Int,
    val reason: String,
    val message: String,
    val details: ErrorDetails? = null,
    val retry: Boolean? = false
){
    companion object
}
