/*
 * Serializable key reference whose kid is empty when absent from input.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class KeyInfo (
    val kid: String = ""
){
    override fun toString(): String = "Key(kid=$kid)"

    companion object
}
