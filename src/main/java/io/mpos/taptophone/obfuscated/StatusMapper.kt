/*
 * Translates raw integer status codes from the KIC SDK into this module's error enums for
 * certificates, internal enrollment, transactions and eligibility. Each mapper decodes the same
 * integer against several status families with fromCode and chains the lookups with the elvis
 * operator. A block that yields null passes the code on, while a block that yields any error, even
 * UNEXPECTED or UNKNOWN, ends the search. Because of that order, a code known to two families
 * takes the earlier family's mapping. Every mapper ends in a block or fallback that cannot yield
 * null, so callers always receive a value.
 */
package io.mpos.taptophone.obfuscated

import com.visa.kic.sdk.common.status.ConnectorStatus
import com.visa.kic.sdk.common.status.EligibilityStatus
import com.visa.kic.sdk.common.status.GeneralStatus
import com.visa.kic.sdk.common.status.InitializeStatus
import com.visa.kic.sdk.common.status.SecurityStatus
import com.visa.kic.sdk.common.status.ThinClientPrepareStatus
import com.visa.kic.sdk.common.status.TransactionStatus

import io.mpos.taptophone.EligibilityErrorType

// Each mapper tries the status families in turn; a code not known to one family falls through to the next.
fun CertificateErrorType.Companion.toSecurityError(status: Int): CertificateErrorType {
    // Security statuses are checked first. DEVICE_UNLOCKED and SECURITY_FAILED have no certificate
    // counterpart and become UNEXPECTED rather than null, so the initialize lookup is never tried
    // for them. Codes this block does not list yield null through else.
    return when (SecurityStatus.fromCode(status)) {
        SecurityStatus.DEVELOPER_MODE_ENABLED -> CertificateErrorType.DEVELOPER_MODE_ENABLED
        SecurityStatus.DEBUG_MODE_ENABLED -> CertificateErrorType.DEBUG_MODE_ENABLED
        SecurityStatus.ROOT -> CertificateErrorType.ROOT
        SecurityStatus.HOOK -> CertificateErrorType.HOOK
        SecurityStatus.RUNNING_ON_EMULATOR -> CertificateErrorType.RUNNING_ON_EMULATOR
        SecurityStatus.DEVICE_UNLOCKED -> CertificateErrorType.UNEXPECTED
        SecurityStatus.SECURITY_FAILED -> CertificateErrorType.UNEXPECTED
        else -> null
    } ?: when (InitializeStatus.fromCode(status)) {
        // Initialize statuses are the last resort. The else branch turns any code that neither
        // family lists into UNEXPECTED, so this mapper never returns null. Only ALREADY_ENROLLED
        // and SERVER_AUTH_PUB_EMPTY keep a specific meaning here.
        InitializeStatus.ALREADY_ENROLLED -> CertificateErrorType.ALREADY_ENROLLED
        InitializeStatus.SERVER_AUTH_PUB_EMPTY -> CertificateErrorType.SERVER_AUTH_PUB_EMPTY
        InitializeStatus.NO_NETWORK -> CertificateErrorType.UNEXPECTED
        InitializeStatus.SDK_BUILD_FLAVOR_MISMATCH -> CertificateErrorType.UNEXPECTED
        InitializeStatus.UNEXPECTED -> CertificateErrorType.UNEXPECTED
        else -> CertificateErrorType.UNEXPECTED
    }
}

/**
 * Maps a prepare-stage status to an enrollment error. The prepare lookup's else branch yields null
 * both for unknown codes and for prepare statuses not listed here, and those codes go on to the
 * general-status lookup.
 */
fun InternalEnrollmentErrorType.Companion.toPrepareError(status: Int): InternalEnrollmentErrorType {
    return when (ThinClientPrepareStatus.fromCode(status)) {
        ThinClientPrepareStatus.VAC_AUTHENTICATION_FAILED -> InternalEnrollmentErrorType.VAC_AUTHENTICATION_FAILED
        ThinClientPrepareStatus.SDK_INIT_NOT_DONE -> InternalEnrollmentErrorType.SDK_INIT_NOT_DONE
        ThinClientPrepareStatus.SDK_ENROLL_NOT_DONE -> InternalEnrollmentErrorType.SDK_ENROLL_NOT_DONE
        ThinClientPrepareStatus.ERROR_LOADING_CONFIG -> InternalEnrollmentErrorType.ERROR_LOADING_CONFIG
        ThinClientPrepareStatus.ASI_ERROR -> InternalEnrollmentErrorType.ASI_ERROR
        ThinClientPrepareStatus.HARDWARE_KEYSTORE_NOT_PRESENT_ON_DEVICE -> InternalEnrollmentErrorType.HARDWARE_KEYSTORE_NOT_PRESENT_ON_DEVICE
        ThinClientPrepareStatus.ATTESTATION_FAILED -> InternalEnrollmentErrorType.ATTESTATION_FAILED
        ThinClientPrepareStatus.DO_LOGIN_FAILED -> InternalEnrollmentErrorType.DO_LOGIN_FAILED
        ThinClientPrepareStatus.NULL_ASSERTION -> InternalEnrollmentErrorType.NULL_ASSERTION
        ThinClientPrepareStatus.NULL_CRYPTO -> InternalEnrollmentErrorType.NULL_CRYPTO
        ThinClientPrepareStatus.NULL_LOGIN_RESPONSE -> InternalEnrollmentErrorType.NULL_LOGIN_RESPONSE
        ThinClientPrepareStatus.NULL_LOGIN_RESPONSE_BODY -> InternalEnrollmentErrorType.NULL_LOGIN_RESPONSE_BODY
        ThinClientPrepareStatus.NULL_LOGIN_RESPONSE_AUTH_STATUS -> InternalEnrollmentErrorType.NULL_LOGIN_RESPONSE_AUTH_STATUS
        ThinClientPrepareStatus.NULL_SHARED_SECRET -> InternalEnrollmentErrorType.NULL_SHARED_SECRET
        ThinClientPrepareStatus.NULL_SESSION_KEYS -> InternalEnrollmentErrorType.NULL_SESSION_KEYS
        ThinClientPrepareStatus.FAILED_RESPONSE_VERIFICATION -> InternalEnrollmentErrorType.FAILED_RESPONSE_VERIFICATION
        ThinClientPrepareStatus.FAILED_MAC_TAG_VERIFICATION -> InternalEnrollmentErrorType.FAILED_MAC_TAG_VERIFICATION
        ThinClientPrepareStatus.FAILED_AUTH_STATUS -> InternalEnrollmentErrorType.FAILED_AUTH_STATUS
        ThinClientPrepareStatus.EMPTY_AUTH_STATUS -> InternalEnrollmentErrorType.EMPTY_AUTH_STATUS
        // These six crypto, HAL and VAC-verification failures have no matching
        // InternalEnrollmentErrorType entry and all become UNEXPECTED.
        ThinClientPrepareStatus.SET_CRYPTO_CONFIG_FAILED -> InternalEnrollmentErrorType.UNEXPECTED
        ThinClientPrepareStatus.SET_CRYPTO_STATE_FAILED -> InternalEnrollmentErrorType.UNEXPECTED
        ThinClientPrepareStatus.GET_HAL_ENROLLMENT_EXCEPTION -> InternalEnrollmentErrorType.UNEXPECTED
        ThinClientPrepareStatus.GET_HAL_ENROLLMENT_ERROR_CODE -> InternalEnrollmentErrorType.UNEXPECTED
        ThinClientPrepareStatus.THIN_CLIENT_CRYPTO_NOT_INITIALIZED -> InternalEnrollmentErrorType.UNEXPECTED
        ThinClientPrepareStatus.VERIFY_VAC_FAILED -> InternalEnrollmentErrorType.UNEXPECTED
        else -> null
    } ?: when (GeneralStatus.fromCode(status)) {
        // The general lookup is the last step and handles null itself. A code that fromCode cannot
        // decode in either family therefore becomes UNEXPECTED instead of a null result.
        null -> InternalEnrollmentErrorType.UNEXPECTED
        GeneralStatus.NO_NETWORK_OR_TIMED_OUT -> InternalEnrollmentErrorType.NO_NETWORK_OR_TIMED_OUT
        GeneralStatus.UNSUPPORTED_ANDROID_API_VERSION -> InternalEnrollmentErrorType.UNSUPPORTED_ANDROID_API_VERSION
        GeneralStatus.KERNEL_APP_NEEDS_UPDATE -> InternalEnrollmentErrorType.KERNEL_APP_NEEDS_UPDATE
    }
}


/**
 * Maps a possibly absent status to a transaction error by trying five families in order: prepare,
 * security, transaction, connector, then general, with UNKNOWN if all of them give null. Each when
 * has no else branch and names null explicitly, so every case of every status type must be listed
 * for the expression to compile.
 */
fun Int?.toPosErrorCode(): VacTransactionErrorType {
    // A null receiver returns UNKNOWN at once, before any family is consulted.
    if (this == null) return VacTransactionErrorType.UNKNOWN

    // Several distinct failures collapse here. SDK_INIT_NOT_DONE and SDK_ENROLL_NOT_DONE both mean
    // KIC_DATA_MISSING, the four authentication-style failures mean POS_AUTHENTICATION_FAILED, and
    // the missing-value and verification failures mean UNKNOWN.
    return when (ThinClientPrepareStatus.fromCode(this)) {
        ThinClientPrepareStatus.VAC_AUTHENTICATION_FAILED -> VacTransactionErrorType.POS_AUTHENTICATION_FAILED
        ThinClientPrepareStatus.SDK_INIT_NOT_DONE -> VacTransactionErrorType.KIC_DATA_MISSING
        ThinClientPrepareStatus.SDK_ENROLL_NOT_DONE -> VacTransactionErrorType.KIC_DATA_MISSING
        ThinClientPrepareStatus.ERROR_LOADING_CONFIG -> VacTransactionErrorType.POS_TRANSACTION_ERROR
        ThinClientPrepareStatus.ASI_ERROR -> VacTransactionErrorType.POS_ASI_ERROR
        ThinClientPrepareStatus.HARDWARE_KEYSTORE_NOT_PRESENT_ON_DEVICE -> VacTransactionErrorType.POS_DEVICE_DISABLE_ERROR
        ThinClientPrepareStatus.ATTESTATION_FAILED -> VacTransactionErrorType.POS_COULD_NOT_ATTEST_ERROR
        ThinClientPrepareStatus.DO_LOGIN_FAILED -> VacTransactionErrorType.POS_AUTHENTICATION_FAILED
        ThinClientPrepareStatus.NULL_ASSERTION -> VacTransactionErrorType.UNKNOWN
        ThinClientPrepareStatus.NULL_CRYPTO -> VacTransactionErrorType.UNKNOWN
        ThinClientPrepareStatus.NULL_LOGIN_RESPONSE -> VacTransactionErrorType.UNKNOWN
        ThinClientPrepareStatus.NULL_LOGIN_RESPONSE_BODY -> VacTransactionErrorType.UNKNOWN
        ThinClientPrepareStatus.NULL_LOGIN_RESPONSE_AUTH_STATUS -> VacTransactionErrorType.UNKNOWN
        ThinClientPrepareStatus.NULL_SHARED_SECRET -> VacTransactionErrorType.UNKNOWN
        ThinClientPrepareStatus.NULL_SESSION_KEYS -> VacTransactionErrorType.UNKNOWN
        ThinClientPrepareStatus.FAILED_RESPONSE_VERIFICATION -> VacTransactionErrorType.UNKNOWN
        ThinClientPrepareStatus.FAILED_MAC_TAG_VERIFICATION -> VacTransactionErrorType.UNKNOWN
        ThinClientPrepareStatus.FAILED_AUTH_STATUS -> VacTransactionErrorType.POS_AUTHENTICATION_FAILED
        ThinClientPrepareStatus.EMPTY_AUTH_STATUS -> VacTransactionErrorType.POS_AUTHENTICATION_FAILED
        // The crypto-state and HAL enrollment failures are reported as network-state errors, while
        // VERIFY_VAC_FAILED alone becomes a key-derivation failure.
        ThinClientPrepareStatus.SET_CRYPTO_CONFIG_FAILED -> VacTransactionErrorType.POS_STATE_NETWORK_ERROR
        ThinClientPrepareStatus.SET_CRYPTO_STATE_FAILED -> VacTransactionErrorType.POS_STATE_NETWORK_ERROR
        ThinClientPrepareStatus.GET_HAL_ENROLLMENT_EXCEPTION -> VacTransactionErrorType.POS_STATE_NETWORK_ERROR
        ThinClientPrepareStatus.GET_HAL_ENROLLMENT_ERROR_CODE -> VacTransactionErrorType.POS_STATE_NETWORK_ERROR
        ThinClientPrepareStatus.THIN_CLIENT_CRYPTO_NOT_INITIALIZED -> VacTransactionErrorType.POS_STATE_NETWORK_ERROR
        ThinClientPrepareStatus.VERIFY_VAC_FAILED -> VacTransactionErrorType.TRANSACTION_KEY_DERIVATION_FAILED
        // INITIALIZE and ENROLL are not failures, so they return null and the same integer is
        // tried against the security family.
        ThinClientPrepareStatus.INITIALIZE -> null
        ThinClientPrepareStatus.ENROLL -> null
        null -> null
    } ?: when (SecurityStatus.fromCode(this)) {
        SecurityStatus.DEVELOPER_MODE_ENABLED -> VacTransactionErrorType.DEVELOPER_MODE
        SecurityStatus.DEBUG_MODE_ENABLED -> VacTransactionErrorType.DEBUG_MODE
        SecurityStatus.ROOT -> VacTransactionErrorType.ROOT
        SecurityStatus.HOOK -> VacTransactionErrorType.HOOK
        // An emulator and an unlocked device are both reported as a disabled POS device rather
        // than with types of their own.
        SecurityStatus.RUNNING_ON_EMULATOR -> VacTransactionErrorType.POS_DEVICE_DISABLE_ERROR
        SecurityStatus.DEVICE_UNLOCKED -> VacTransactionErrorType.POS_DEVICE_DISABLE_ERROR
        // SECURITY_FAILED maps to UNKNOWN, which is non-null and ends the chain. An unrecognised
        // code instead yields null and reaches the transaction lookup.
        SecurityStatus.SECURITY_FAILED -> VacTransactionErrorType.UNKNOWN
        null -> null
    } ?: when (TransactionStatus.fromCode(this)) {
        TransactionStatus.TRANSACTION_ALREADY_PENDING -> VacTransactionErrorType.POS_TRANSACTION_ERROR
        TransactionStatus.INVALID_AMOUNT -> VacTransactionErrorType.POS_TRANSACTION_ERROR
        TransactionStatus.INVALID_MERCHANT_INFO -> VacTransactionErrorType.POS_TRANSACTION_ERROR
        TransactionStatus.TRANSACTION_NOT_STARTED -> VacTransactionErrorType.POS_TRANSACTION_NOT_STARTED
        TransactionStatus.FAILED_TRANSACTION_RESPONSE -> VacTransactionErrorType.KIC_RESPONSE_FAILED
        TransactionStatus.PENDING_TRANSACTION -> VacTransactionErrorType.POS_TRANSACTION_IN_PROGRESS_ERROR
        TransactionStatus.APP_NOT_INSTALLED -> VacTransactionErrorType.POS_DEVICE_DISABLE_ERROR
        TransactionStatus.KERNEL_ENCRYPTION_KEY_NOT_PRESENT -> VacTransactionErrorType.KERNEL_APP_DISCONNECTED
        TransactionStatus.KERNEL_APP_DISCONNECTED -> VacTransactionErrorType.KERNEL_APP_DISCONNECTED
        TransactionStatus.TRANSACTION_FAILED -> VacTransactionErrorType.POS_TRANSACTION_ERROR
        TransactionStatus.TRANSACTION_DECLINED -> VacTransactionErrorType.POS_TRANSACTION_ERROR
        // An approved transaction is not an error, so it yields null. An approved code then
        // continues to the connector and general lookups and ends as UNKNOWN unless one of them
        // lists the same integer.
        TransactionStatus.TRANSACTION_APPROVED -> null
        null -> null
    } ?: when (ConnectorStatus.fromCode(this)) {
        // Network and missing-data connector conditions both become network-state errors. A
        // missing kernel encryption key counts as a disconnected kernel app, matching
        // KERNEL_ENCRYPTION_KEY_NOT_PRESENT above.
        ConnectorStatus.NO_NETWORK -> VacTransactionErrorType.POS_STATE_NETWORK_ERROR
        ConnectorStatus.NO_DATA -> VacTransactionErrorType.POS_STATE_NETWORK_ERROR
        ConnectorStatus.GENERATE_INITIALIZATION_DATA_FAILED -> VacTransactionErrorType.POS_TRANSACTION_ERROR
        ConnectorStatus.NO_KERNEL_ENCRYPTION_KEY -> VacTransactionErrorType.KERNEL_APP_DISCONNECTED
        ConnectorStatus.KERNEL_APP_NOT_INSTALLED -> VacTransactionErrorType.KERNEL_APP_MISSING
        ConnectorStatus.GOOGLE_PLAY_PROTECT_DISABLED -> VacTransactionErrorType.POS_DEVICE_DISABLE_ERROR
        ConnectorStatus.CONNECTOR_TRANSACTION_IN_PROGRESS -> VacTransactionErrorType.POS_TRANSACTION_IN_PROGRESS_ERROR
        null -> null
    } ?: when (GeneralStatus.fromCode(this)) {
        GeneralStatus.NO_NETWORK_OR_TIMED_OUT -> VacTransactionErrorType.POS_STATE_NETWORK_ERROR
        GeneralStatus.UNSUPPORTED_ANDROID_API_VERSION -> VacTransactionErrorType.POS_DEVICE_DISABLE_ERROR
        GeneralStatus.KERNEL_APP_NEEDS_UPDATE -> VacTransactionErrorType.KERNEL_APP_NEEDS_UPDATE
        // Reaching null here means no family claimed the code, and the elvis after this when then
        // returns UNKNOWN, the same value a null receiver gets.
        null -> null
    } ?: VacTransactionErrorType.UNKNOWN
}

/**
 * Maps an eligibility check status to an eligibility error, consulting eligibility statuses first
 * and connector statuses second.
 */
fun EligibilityErrorType.Companion.toEligibilityError(status: Int): EligibilityErrorType {
    return when (EligibilityStatus.fromCode(status)) {
        EligibilityStatus.UNSUPPORTED_OS -> EligibilityErrorType.UNSUPPORTED_OS
        EligibilityStatus.HARDWARE_KEYSTORE_NOT_PRESENT -> EligibilityErrorType.HARDWARE_KEYSTORE_NOT_PRESENT
        EligibilityStatus.EC_ENCRYPTION_NOT_AVAILABLE -> EligibilityErrorType.EC_ENCRYPTION_NOT_AVAILABLE
        EligibilityStatus.AES_ENCRYPTION_NOT_AVAILABLE -> EligibilityErrorType.AES_ENCRYPTION_NOT_AVAILABLE
        EligibilityStatus.DES_ENCRYPTION_NOT_AVAILABLE -> EligibilityErrorType.DES_ENCRYPTION_NOT_AVAILABLE
        EligibilityStatus.NFC_NOT_AVAILABLE -> EligibilityErrorType.NFC_NOT_AVAILABLE
        EligibilityStatus.GOOGLE_PLAY_SERVICES_NOT_AVAILABLE -> EligibilityErrorType.GOOGLE_PLAY_SERVICES_NOT_AVAILABLE
        // ANDROID_KEYSTORE_AVAILABLE reports a capability rather than a failure. It therefore
        // returns null and falls through to the connector lookup, where a code that lookup does
        // not know becomes CHECK_ERROR.
        EligibilityStatus.ANDROID_KEYSTORE_AVAILABLE -> null
        null -> null
    } ?: when (ConnectorStatus.fromCode(status)) {
        // The network, data, initialization and kernel-key connector failures all share the
        // generic CHECK_ERROR.
        ConnectorStatus.NO_NETWORK -> EligibilityErrorType.CHECK_ERROR
        ConnectorStatus.NO_DATA -> EligibilityErrorType.CHECK_ERROR
        ConnectorStatus.GENERATE_INITIALIZATION_DATA_FAILED -> EligibilityErrorType.CHECK_ERROR
        ConnectorStatus.NO_KERNEL_ENCRYPTION_KEY -> EligibilityErrorType.CHECK_ERROR
        ConnectorStatus.KERNEL_APP_NOT_INSTALLED -> EligibilityErrorType.KERNEL_APP_NOT_INSTALLED
        ConnectorStatus.GOOGLE_PLAY_PROTECT_DISABLED -> EligibilityErrorType.GOOGLE_PLAY_PROTECT_NOT_ENABLED
        ConnectorStatus.CONNECTOR_TRANSACTION_IN_PROGRESS -> EligibilityErrorType.POS_TRANSACTION_IN_PROGRESS_ERROR
        // A code unknown to both families ends as CHECK_ERROR, so this mapper never returns null.
        null -> EligibilityErrorType.CHECK_ERROR
    }
}
