/*
 * A serializable void request reason; @SerialName fixes the serial name independently of the class
 * name.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.mpos.taptophone.internal.gateways.server.payment.VoidRequestBody")
class SerialNamedVoidRequestBody(
    val reason: String
)
