/*
 * Serializable reader record whose created date goes through DateSerializer, with nested details
 * and a status string.
 */
package io.mpos.taptophone.obfuscated

import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class ReaderData(
    val identifier: String,
    val model: String,
    @Serializable(with = DateSerializer::class)
    val created: Date,
    val details: Details,
    val status: String
)
