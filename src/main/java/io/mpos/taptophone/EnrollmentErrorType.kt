package io.mpos.taptophone

import io.mpos.taptophone.obfuscated.CertificateErrorType
import io.mpos.taptophone.obfuscated.InternalEnrollmentErrorType

/**
 * Indicates the error that occurred during enrollment.
 */
sealed class EnrollmentErrorType {

    /**
     * The device is already enrolled
     */
    data object StateAlreadyEnrolled : EnrollmentErrorType()

    /**
     * Enrollment state is not compatible with self diagnose retry, e.g. previous enrollment was already successful
     * or enrollment has never been attempted.
     */
    data object StateInternalInconsistency : EnrollmentErrorType()

    /**
     * Enrollment info provided in the enrollment request is missing or invalid
     */
    data object EnrollmentInfoInvalidValue : EnrollmentErrorType()

    /**
     * An unexpected error occurred in the SDK during enrollment
     */
    data object Unexpected : EnrollmentErrorType()

    /**
     * Enrollment failed because the SDK initialization was not done.
     */
    data object InternalSdkInitNotDone : EnrollmentErrorType()

    /**
     * Network error during communication with the backend services
     */
    data object NetworkError : EnrollmentErrorType()

    /**
     * The backend rejected the request with Unauthorized response
     */
    data object NetworkUnauthorized : EnrollmentErrorType()

    /**
     * Credentials used for basic auth are invalid or missing
     */
    data object NetworkInvalidCredentials : EnrollmentErrorType()

    /**
     * The backend rejected the request with Forbidden response
     */
    data object NetworkForbidden : EnrollmentErrorType()

    /**
     * The backend rejected the request with InternalError response
     */
    data object ServerError : EnrollmentErrorType()

    /**
     * Device registration failed because the device was already registered to a different merchant
     */
    data object DeviceRegistrationDeviceAlreadyRegisteredToOtherMerchant : EnrollmentErrorType()

    /**
     * Device registration failed because the SDK version is no longer supported
     */
    data object DeviceRegistrationSdkVersionNoLongerSupported : EnrollmentErrorType()

    /**
     * Register device failed because the device's serial number was already registered before
     */
    data object DeviceRegistrationSerialNumberAlreadyUsed : EnrollmentErrorType()

    /**
     * Re-register device failed because either device model or manufacturer do not match the once
     * that were previously used to register the device
     */
    data class DeviceReRegistrationModelManufacturerMismatch(val additionalInfo: String?) : EnrollmentErrorType()

    /**
     * Re-register device failed because re-registration with a serial number is not allowed
     */
    data object DeviceReRegistrationWithSerialNumberNotAllowed : EnrollmentErrorType()

    /**
     * Device registration failed because the serial number is invalid
     */
    data object DeviceRegistrationInvalidSerialNumber : EnrollmentErrorType()

    /**
     * Register device request failed due to upstream issue in the backend services
     */
    data object DeviceRegistrationUpstreamError : EnrollmentErrorType()

    /**
     * Register device request failed due to upstream timeout in the backend services
     */
    data object DeviceRegistrationUpstreamTimeout : EnrollmentErrorType()

    /**
     * The register device request failed since an error occurred generating the kernel profile
     */
    data object DeviceRegistrationKernelCreationError : EnrollmentErrorType()

    /**
     * The register device failed because it was not found
     */
    data object DeviceRegistrationDeviceNotFound : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, failure due to device being in not allowed state, e.g.
     * device is rooted
     */
    data object DeviceStateRoot : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, failure due to hook detected on the device
     */
    data object DeviceStateHook : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, failure due to debug mode being on
     */
    data object DeviceStateDebugModeEnabled : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, failure due to being run on Emulator
     */
    data object DeviceStateRunningOnEmulator : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, failure due to developer mode enabled
     */
    data object DeviceStateDeveloperModeEnabled : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, failure because permissions are missing
     */
    data object DeviceStateMissingPermissions : EnrollmentErrorType()

    /**
     * An unexpected error occurred during enrollment and no retry is possible.
     */
    data object InternalError : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, VAC authentication fails.
     */
    data object InternalVacAuthenticationFailed : EnrollmentErrorType()


    /**
     * Enrollment error generated as part of self diagnoze, VAS error occurred during device
     * attestation.
     */
    data object InternalAttestationError : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, hardware keystore is not present on
     * the device.
     */
    data object InternalHardwareKeystoreNotPresentOnDevice : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, android API is unsupported.
     */
    data object InternalUnsupportedAndroidApiVersion : EnrollmentErrorType()

    /**
     * Enrollment error generated as part of self diagnoze, enrollment state never been attempted.
     */
    data object StateEnrollNotDone : EnrollmentErrorType()

    /**
     * Enrollment was attempted on a device that does not meet the minimal requirements
     */
    data object EligibilityNfcNotAvailable : EnrollmentErrorType()
    /**
     * These Eligibility types are produced by mapFromEligibilityError.
     * EligibilityKernelAppNeedsUpdate is also produced by mapFromVacEnrolmentError.
     */
    data object EligibilityHardwareKeystoreNotPresent : EnrollmentErrorType()
    data object EligibilityEncryptionNotAvailable : EnrollmentErrorType()
    data object EligibilityUnsupportedOs : EnrollmentErrorType()
    data object EligibilityGooglePlayServicesNotAvailable : EnrollmentErrorType()
    data object EligibilityCheckError : EnrollmentErrorType()
    data object EligibilityKernelAppNotInstalled : EnrollmentErrorType()
    data object EligibilityGooglePlayProtectNotEnabled : EnrollmentErrorType()
    data object EligibilityKernelAppNeedsUpdate : EnrollmentErrorType()
    data object EligibilityKernelAppBusy : EnrollmentErrorType()

    /**
     * Internal translators from lower-level error enums into this public type. Many source values
     * map to one target, so the finer cause is dropped.
     */
    companion object {
        // Maps VAC enrollment errors. Self-diagnose device state checks map to DeviceState types,
        // and internal null or login failures map to InternalError.
        internal fun mapFromVacEnrolmentError(internalEnrollmentErrorType: InternalEnrollmentErrorType): EnrollmentErrorType {
            // This when is an expression over an enum with no else branch, so it must stay
            // exhaustive. Adding an InternalEnrollmentErrorType constant will not compile until it
            // is mapped here.
            return when (internalEnrollmentErrorType) {
                // An unfinished root check is reported exactly like a detected root, so callers
                // cannot tell the two apart.
                InternalEnrollmentErrorType.ROOT_CHECK_NOT_COMPLETED, InternalEnrollmentErrorType.ROOT -> DeviceStateRoot
                InternalEnrollmentErrorType.HOOK -> DeviceStateHook
                InternalEnrollmentErrorType.DEBUG_MODE_ENABLED -> DeviceStateDebugModeEnabled
                InternalEnrollmentErrorType.RUNNING_ON_EMULATOR -> DeviceStateRunningOnEmulator
                InternalEnrollmentErrorType.DEVELOPER_MODE_ENABLED -> DeviceStateDeveloperModeEnabled
                InternalEnrollmentErrorType.ALREADY_ENROLLED -> StateAlreadyEnrolled
                // All three missing-permission variants collapse into
                // DeviceStateMissingPermissions. Which permission was missing is not kept.
                InternalEnrollmentErrorType.MISSING_PERMISSION_BLUETOOTH ->  DeviceStateMissingPermissions
                InternalEnrollmentErrorType.MISSING_PERMISSION_USB -> DeviceStateMissingPermissions
                InternalEnrollmentErrorType.MISSING_PERMISSION_ALL -> DeviceStateMissingPermissions
                // ASI_ERROR and ATTESTATION_FAILED both end up as InternalAttestationError.
                InternalEnrollmentErrorType.ASI_ERROR -> InternalAttestationError
                InternalEnrollmentErrorType.SDK_ENROLL_NOT_DONE -> StateEnrollNotDone
                // Null values, config loading and login failures all collapse into InternalError,
                // which is documented as not retryable.
                InternalEnrollmentErrorType.DEVICE_AUTH_PUB_KID_NULL ,
                InternalEnrollmentErrorType.ERROR_LOADING_CONFIG ,
                InternalEnrollmentErrorType.VAC_DEVICE_ID_NULL ,
                InternalEnrollmentErrorType.NULL_ASSERTION ,
                InternalEnrollmentErrorType.NULL_CRYPTO ,
                InternalEnrollmentErrorType.NULL_LOGIN_RESPONSE ,
                InternalEnrollmentErrorType.NULL_LOGIN_RESPONSE_BODY ,
                InternalEnrollmentErrorType.NULL_LOGIN_RESPONSE_AUTH_STATUS -> InternalError
                InternalEnrollmentErrorType.SDK_INIT_NOT_DONE -> InternalSdkInitNotDone
                InternalEnrollmentErrorType.HARDWARE_KEYSTORE_NOT_PRESENT_ON_DEVICE -> InternalHardwareKeystoreNotPresentOnDevice
                InternalEnrollmentErrorType.UNSUPPORTED_ANDROID_API_VERSION -> InternalUnsupportedAndroidApiVersion
                InternalEnrollmentErrorType.ATTESTATION_FAILED -> InternalAttestationError
                // A VAC network failure or timeout reports as the same NetworkError that backend
                // service calls produce.
                InternalEnrollmentErrorType.NO_NETWORK_OR_TIMED_OUT -> NetworkError
                InternalEnrollmentErrorType.VAC_AUTHENTICATION_FAILED -> InternalVacAuthenticationFailed
                InternalEnrollmentErrorType.NULL_SHARED_SECRET ,
                InternalEnrollmentErrorType.NULL_SESSION_KEYS -> InternalError
                // Response, MAC tag and auth status verification failures are not told apart and
                // all become InternalError.
                InternalEnrollmentErrorType.FAILED_RESPONSE_VERIFICATION,
                InternalEnrollmentErrorType.FAILED_MAC_TAG_VERIFICATION,
                InternalEnrollmentErrorType.FAILED_LOGIN_SUCCESS,
                InternalEnrollmentErrorType.FAILED_AUTH_STATUS,
                InternalEnrollmentErrorType.EMPTY_AUTH_STATUS,
                InternalEnrollmentErrorType.DO_LOGIN_FAILED -> InternalError
                InternalEnrollmentErrorType.UNEXPECTED -> Unexpected
                // This VAC enrollment error maps to an Eligibility type, the same one that
                // eligibility checks use for a kernel app update.
                InternalEnrollmentErrorType.KERNEL_APP_NEEDS_UPDATE -> EligibilityKernelAppNeedsUpdate
            }
        }

        // Maps certificate generation errors. The device state values here reuse the same
        // DeviceState types as mapFromVacEnrolmentError.
        internal fun mapFromVacCertificateGenerationError(certificateGenerationError: CertificateErrorType): EnrollmentErrorType {
            // Must stay exhaustive over CertificateErrorType, since there is no else branch.
            return when (certificateGenerationError) {
                CertificateErrorType.ROOT -> DeviceStateRoot
                CertificateErrorType.HOOK -> DeviceStateHook
                CertificateErrorType.DEBUG_MODE_ENABLED -> DeviceStateDebugModeEnabled
                CertificateErrorType.RUNNING_ON_EMULATOR -> DeviceStateRunningOnEmulator
                CertificateErrorType.DEVELOPER_MODE_ENABLED -> DeviceStateDeveloperModeEnabled
                CertificateErrorType.ALREADY_ENROLLED -> StateAlreadyEnrolled
                // Empty or malformed server keys, a missing kid and an empty or invalid base URL
                // all become InternalError.
                CertificateErrorType.SERVER_ENC_PUB_EMPTY,
                CertificateErrorType.SERVER_AUTH_PUB_EMPTY,
                CertificateErrorType.SERVER_ENC_KEY_MALFORMED,
                CertificateErrorType.SERVER_AUTH_KEY_MALFORMED,
                CertificateErrorType.MISSING_KID,
                CertificateErrorType.SERVER_BASE_URL_EMPTY,
                CertificateErrorType.SERVER_BASE_URL_INVALID -> InternalError
                CertificateErrorType.UNEXPECTED -> Unexpected
            }
        }

        // Maps device eligibility check errors, one to one except for the encryption variants.
        internal fun mapFromEligibilityError(eligibilityErrorType: EligibilityErrorType): EnrollmentErrorType {
            // Must stay exhaustive over EligibilityErrorType, since there is no else branch.
            return when (eligibilityErrorType) {
                EligibilityErrorType.NFC_NOT_AVAILABLE -> EligibilityNfcNotAvailable
                EligibilityErrorType.HARDWARE_KEYSTORE_NOT_PRESENT -> EligibilityHardwareKeystoreNotPresent
                // The EC, AES and DES variants merge into one type, so which algorithm is
                // unavailable is lost.
                EligibilityErrorType.EC_ENCRYPTION_NOT_AVAILABLE,
                EligibilityErrorType.AES_ENCRYPTION_NOT_AVAILABLE,
                EligibilityErrorType.DES_ENCRYPTION_NOT_AVAILABLE -> EligibilityEncryptionNotAvailable
                EligibilityErrorType.UNSUPPORTED_OS -> EligibilityUnsupportedOs
                EligibilityErrorType.GOOGLE_PLAY_SERVICES_NOT_AVAILABLE -> EligibilityGooglePlayServicesNotAvailable
                EligibilityErrorType.CHECK_ERROR -> EligibilityCheckError
                EligibilityErrorType.KERNEL_APP_NOT_INSTALLED -> EligibilityKernelAppNotInstalled
                EligibilityErrorType.GOOGLE_PLAY_PROTECT_NOT_ENABLED -> EligibilityGooglePlayProtectNotEnabled
                // A POS transaction in progress is reported as the kernel app being busy.
                EligibilityErrorType.POS_TRANSACTION_IN_PROGRESS_ERROR -> EligibilityKernelAppBusy
            }
        }

        // Maps backend service errors. enrollmentStep matters only for FORBIDDEN.
        internal fun mapFromTapToPhoneServiceError(
            tapToPhoneServiceErrorType: TapToPhoneServiceErrorType,
            enrollmentStep: EnrollmentStep
        ): EnrollmentErrorType {
            // The only mapper that depends on more than the error value: FORBIDDEN also looks at
            // enrollmentStep.
            return when (tapToPhoneServiceErrorType) {
                TapToPhoneServiceErrorType.NETWORK_ERROR -> NetworkError
                TapToPhoneServiceErrorType.UNAUTHORIZED -> NetworkUnauthorized
                TapToPhoneServiceErrorType.INVALID_CREDENTIALS -> NetworkInvalidCredentials
                // Forbidden is read by enrollment step: during registration it means the serial
                // number was already used, during re-registration that re-registering with a
                // serial number is not allowed. Any other step gets the generic NetworkForbidden.
                TapToPhoneServiceErrorType.FORBIDDEN -> {
                    when (enrollmentStep) {
                        EnrollmentStep.REGISTER_DEVICE -> DeviceRegistrationSerialNumberAlreadyUsed
                        EnrollmentStep.RE_REGISTER_DEVICE -> DeviceReRegistrationWithSerialNumberNotAllowed
                        else -> NetworkForbidden
                    }
                }
                // Upstream errors always map to the DeviceRegistration types, whatever the
                // enrollment step.
                TapToPhoneServiceErrorType.UPSTREAM_ERROR -> DeviceRegistrationUpstreamError
                TapToPhoneServiceErrorType.UPSTREAM_TIMEOUT -> DeviceRegistrationUpstreamTimeout
                TapToPhoneServiceErrorType.DEVICE_ALREADY_REGISTERED_TO_OTHER_MERCHANT -> DeviceRegistrationDeviceAlreadyRegisteredToOtherMerchant
                TapToPhoneServiceErrorType.REGISTER_DEVICE_NOT_FOUND -> DeviceRegistrationDeviceNotFound
                TapToPhoneServiceErrorType.UNEXPECTED -> Unexpected
                TapToPhoneServiceErrorType.KERNEL_PROFILE_CREATION_FAILURE -> DeviceRegistrationKernelCreationError
                // These upstream and kernel compilation failures report as
                // DeviceRegistrationUpstreamError, not as DeviceRegistrationKernelCreationError.
                // Only KERNEL_PROFILE_CREATION_FAILURE gives that type.
                TapToPhoneServiceErrorType.UPSTREAM_VAC_ERROR,
                TapToPhoneServiceErrorType.KERNEL_COMPILATION_COMPILE_ERROR,
                TapToPhoneServiceErrorType.KERNEL_COMPILATION_NO_VALID_CONFIG_FOUND -> DeviceRegistrationUpstreamError
                TapToPhoneServiceErrorType.SERVER_ERROR -> ServerError
                // The only mapping that carries data. additionalInfo is taken from the service
                // error value and may be null.
                TapToPhoneServiceErrorType.DEVICE_MODEL_OR_MANUFACTURER_MISMATCH ->
                    DeviceReRegistrationModelManufacturerMismatch(tapToPhoneServiceErrorType.additionalInfo)
                TapToPhoneServiceErrorType.INVALID_SERIAL_NUMBER -> DeviceRegistrationInvalidSerialNumber
            }
        }
    }
}
