/*
 * Enum of fourteen reasons why generating the device certificates can fail.
 */
package io.mpos.taptophone.obfuscated

/**
 * Why the KiC device certificates could not be generated;
 * EnrollmentErrorType.mapFromVacCertificateGenerationError turns it into the public type.
 */
enum class CertificateErrorType {
    ROOT,
    HOOK,
    DEBUG_MODE_ENABLED,
    RUNNING_ON_EMULATOR,
    DEVELOPER_MODE_ENABLED,
    ALREADY_ENROLLED,
    SERVER_ENC_PUB_EMPTY,
    SERVER_AUTH_PUB_EMPTY,
    SERVER_ENC_KEY_MALFORMED,
    SERVER_AUTH_KEY_MALFORMED,
    MISSING_KID,
    SERVER_BASE_URL_EMPTY,
    SERVER_BASE_URL_INVALID,
    UNEXPECTED;

    /**
     * Declares no members; it only gives the type a Companion that code can refer to.
     */
    companion object
}
