package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

/**
 * A reference to one of the server's keys in the register request: AuthenticityKeyHolder or
 * KeyAgreementParams. Json writes each with its serial name in "type".
 */
@Serializable
sealed class AuthenticityBase
