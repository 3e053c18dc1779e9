/*
 * Serializable body for a void request; the no-argument constructor sets the reason to
 * "DECLINED_USER_ABORTED".
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

@Serializable
data class VoidRequestBody(val reason: String) {
    constructor() : this("DECLINED_USER_ABORTED")
}
