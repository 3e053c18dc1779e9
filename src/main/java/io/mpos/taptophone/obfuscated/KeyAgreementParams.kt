/*
 * Serializable key reference with serial name KeyAgreementKey; keyFun defaults to "KEY_AGREEMENT"
 * when absent from input.
 */
package io.mpos.taptophone.obfuscated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.mpos.taptophone.internal.gateways.server.enrollment.KeyAgreementKey")
internal class KeyAgreementParams(val keyRef: KeyRef, val keyFun: String = "KEY_AGREEMENT") : AuthenticityBase()
