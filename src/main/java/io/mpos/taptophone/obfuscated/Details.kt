/*
 * Serializable pair of a device's serial number and hardware revision.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class Details(
    val serialNo: String,
    val hardwareRevision: String
)
