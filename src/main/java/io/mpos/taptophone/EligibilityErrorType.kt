/*
 * Names the reasons an eligibility check can fail, collected in the set that
 * EligibilityCheckFailed holds.
 */
package io.mpos.taptophone

enum class EligibilityErrorType {
    NFC_NOT_AVAILABLE,
    HARDWARE_KEYSTORE_NOT_PRESENT,
    EC_ENCRYPTION_NOT_AVAILABLE,
    AES_ENCRYPTION_NOT_AVAILABLE,
    DES_ENCRYPTION_NOT_AVAILABLE,
    UNSUPPORTED_OS,
    GOOGLE_PLAY_SERVICES_NOT_AVAILABLE,
    GOOGLE_PLAY_PROTECT_NOT_ENABLED,
    CHECK_ERROR,
    KERNEL_APP_NOT_INSTALLED,
    POS_TRANSACTION_IN_PROGRESS_ERROR
    ;
    /**
     * An empty companion object gives the enum type itself a target for extension members.
     */
    companion object
}
