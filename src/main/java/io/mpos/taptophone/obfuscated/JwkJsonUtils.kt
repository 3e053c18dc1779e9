/*
 * Holds a fixed list of eligibility error types and formats an enrollment public key as a one-line
 * JSON string.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EligibilityErrorType

/** Builds the JWK JSON for an enrollment public key. */
object JwkJsonUtils {
    /**
     * Nine entries, kept in the order written.
     */
    val eligibilityErrors: List<EligibilityErrorType> = listOf(
        EligibilityErrorType.NFC_NOT_AVAILABLE,
        EligibilityErrorType.HARDWARE_KEYSTORE_NOT_PRESENT,
        EligibilityErrorType.EC_ENCRYPTION_NOT_AVAILABLE,
        EligibilityErrorType.AES_ENCRYPTION_NOT_AVAILABLE,
        EligibilityErrorType.DES_ENCRYPTION_NOT_AVAILABLE,
        EligibilityErrorType.UNSUPPORTED_OS,
        EligibilityErrorType.GOOGLE_PLAY_SERVICES_NOT_AVAILABLE,
        EligibilityErrorType.GOOGLE_PLAY_PROTECT_NOT_ENABLED,
         EligibilityErrorType.KERNEL_APP_NOT_INSTALLED
    )

    /**
     * The fields are written in a fixed order: kty, use, crv, kid, x, y. Each value is inserted
     * verbatim between quotes with no escaping, so a keyType of EC gives "kty":"EC".
     */
    fun toJwkJson(publicKey: EnrollmentPubKey): String = """{"kty":"${publicKey.keyType}","use":"${publicKey.usage}","crv":"${publicKey.curve}","kid":"${publicKey.keyId}","x":"${publicKey.xCoordinate}","y":"${publicKey.yCoordinate}"}"""
}
