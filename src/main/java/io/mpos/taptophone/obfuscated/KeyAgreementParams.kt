package io.mpos.taptophone.obfuscated

import kotlinx.serialization.Serializable

/**
 * keyFun defaults to "KEY_AGREEMENT" and may be left out when encoding unless defaults are
 * encoded.
 */
@Serializable
internal class KeyAgreementParams(val keyRef: KeyRef, val keyFun: String = "KEY_AGREEMENT") : KeyParams()
