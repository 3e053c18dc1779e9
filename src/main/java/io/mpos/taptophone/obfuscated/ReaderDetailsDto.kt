/*
 * Serializable pair of a reader's serial number and model.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class ReaderDetailsDto(
    val serialNumber: String,
    val model: String
)
