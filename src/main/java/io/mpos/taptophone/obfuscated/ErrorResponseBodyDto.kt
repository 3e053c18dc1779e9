/*
 * Serializable wrapper around one ErrorResponse; its toString labels the output
 * ErrorResponseBodyDTO.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

/**
 * Body of an error response
 */
@Serializable
internal data class ErrorResponseBodyDto(val errorResponse: ErrorResponse) {

    override fun toString(): String = "ErrorResponseBodyDTO(errorResponse=$errorResponse)"
}
