package io.mpos.taptophone.obfuscated

import java.util.Date
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is absent.
 */
@Serializable
data class ReaderData(
    val identifier: String,
    val model: String,
    val created: Date,
    val details: DeviceDetails,
    val status: String
)
