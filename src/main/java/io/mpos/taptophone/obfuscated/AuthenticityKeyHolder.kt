/*
 * Serializable authenticity key holding a key reference; keyFun defaults to AUTHENTICITY and the
 * serial name is fixed.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.mpos.taptophone.internal.gateways.server.enrollment.AuthenticityKey")
internal class AuthenticityKeyHolder (
    val keyRef: KeyRef,
    val keyFun: String = "AUTHENTICITY",
) : AuthenticityBase()
