/*
 * Maps each enrollment error to a string resource id and the format arguments for that string, for
 * display to the user. The `when` checks branches top to bottom and the first match wins. Most
 * branches compare with `==`. Only the three branches that use `is` pass the serial number as an
 * argument. Several distinct errors share one generic message.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.EnrollmentErrorType
import io.mpos.taptophone.R

import kotlin.NoWhenBranchMatchedException

/**
 * The returned pair is (string resource id, format arguments). The arguments array is empty except
 * where the message text includes the device serial number.
 */
internal fun EnrollmentError.toMessageResource(): Pair<Int, Array<Any>> {
    val error = errorType
    // A null serial number is shown as "unknown". For example, a DeviceRegistrationDeviceNotFound
    // error with no serial yields (ttp_error_register_device_not_found, ["unknown"]).
    val serialNumber = this.serialNumber ?: "unknown"
    return when {
        error == EnrollmentErrorType.StateAlreadyEnrolled -> R.string.ttp_error_already_enrolled to arrayOf()
        error == EnrollmentErrorType.StateEnrollNotDone -> R.string.ttp_error_enroll_not_done to arrayOf()
        error == EnrollmentErrorType.StateInternalInconsistency -> R.string.ttp_error_internal_inconsistency to arrayOf()

        error == EnrollmentErrorType.NetworkError -> R.string.ttp_error_network to arrayOf()
        error == EnrollmentErrorType.NetworkUnauthorized -> R.string.ttp_error_vac_authentication to arrayOf()
        // Invalid credentials and forbidden share one authentication message. Unauthorized instead
        // uses the VAC authentication string, the same string as InternalVacAuthenticationFailed
        // below.
        error == EnrollmentErrorType.NetworkInvalidCredentials || error == EnrollmentErrorType.NetworkForbidden -> R.string.ttp_generic_authentication_error to arrayOf()

        // ServerError, the three upstream or kernel registration failures, an unsupported SDK
        // version, an unsupported OS and three internal errors all collapse into
        // ttp_generic_enrollment_failed_error.
        error == EnrollmentErrorType.ServerError -> R.string.ttp_generic_enrollment_failed_error to arrayOf()

        error == EnrollmentErrorType.EnrollmentInfoInvalidValue -> R.string.ttp_error_getting_enrollment_info to arrayOf()

        error == EnrollmentErrorType.DeviceRegistrationUpstreamError ||
            error == EnrollmentErrorType.DeviceRegistrationKernelCreationError ||
            error == EnrollmentErrorType.DeviceRegistrationUpstreamTimeout -> R.string.ttp_generic_enrollment_failed_error to arrayOf()

        // These error types are matched with `is` rather than `==`, so every instance of the type
        // matches whatever it holds. Each passes the serial number as the single format argument.
        error is EnrollmentErrorType.DeviceRegistrationDeviceAlreadyRegisteredToOtherMerchant -> R.string.ttp_device_already_registered_to_other_merchant to arrayOf(serialNumber)
        error is EnrollmentErrorType.DeviceRegistrationDeviceNotFound -> R.string.ttp_error_register_device_not_found to arrayOf(serialNumber)

        error == EnrollmentErrorType.DeviceRegistrationSerialNumberAlreadyUsed -> R.string.ttp_serial_number_already_in_use to arrayOf()
        error == EnrollmentErrorType.DeviceRegistrationInvalidSerialNumber -> R.string.ttp_error_serial_number_invalid_characters to arrayOf()
        // A model or manufacturer mismatch on re-registration reports the serial number as used
        // for a different device.
        error is EnrollmentErrorType.DeviceReRegistrationModelManufacturerMismatch -> R.string.ttp_serial_number_used_for_different_device to arrayOf(serialNumber)
        error == EnrollmentErrorType.DeviceReRegistrationWithSerialNumberNotAllowed -> R.string.ttp_re_registration_with_serial_number_not_allowed to arrayOf()

        error == EnrollmentErrorType.DeviceRegistrationSdkVersionNoLongerSupported -> R.string.ttp_generic_enrollment_failed_error to arrayOf()

        error == EnrollmentErrorType.EligibilityCheckError -> R.string.ttp_error_eligibility_check to arrayOf()
        error == EnrollmentErrorType.EligibilityUnsupportedOs -> R.string.ttp_generic_enrollment_failed_error to arrayOf()
        error == EnrollmentErrorType.EligibilityHardwareKeystoreNotPresent -> R.string.ttp_error_hardware_keystore_not_present to arrayOf()
        error == EnrollmentErrorType.EligibilityEncryptionNotAvailable -> R.string.ttp_error_encryption_not_available to arrayOf()
        error == EnrollmentErrorType.EligibilityNfcNotAvailable -> R.string.ttp_error_nfc_not_available to arrayOf()
        error == EnrollmentErrorType.EligibilityGooglePlayServicesNotAvailable -> R.string.ttp_error_google_play_services_not_available to arrayOf()
        error == EnrollmentErrorType.EligibilityGooglePlayProtectNotEnabled -> R.string.ttp_error_google_play_protect_not_enabled to arrayOf()

        error == EnrollmentErrorType.EligibilityKernelAppNotInstalled -> R.string.ttp_error_missing_kernel_app to arrayOf()
        error == EnrollmentErrorType.EligibilityKernelAppNeedsUpdate -> R.string.ttp_error_kernel_app_update_needed to arrayOf()
        // A busy kernel app reuses the internal inconsistency message rather than having its own
        // string.
        error == EnrollmentErrorType.EligibilityKernelAppBusy -> R.string.ttp_error_internal_inconsistency to arrayOf()

        error == EnrollmentErrorType.DeviceStateRoot -> R.string.ttp_error_root to arrayOf()
        error == EnrollmentErrorType.DeviceStateHook -> R.string.ttp_error_hook to arrayOf()
        error == EnrollmentErrorType.DeviceStateDebugModeEnabled -> R.string.ttp_error_debug_mode to arrayOf()
        error == EnrollmentErrorType.DeviceStateRunningOnEmulator -> R.string.ttp_error_running_on_emulator to arrayOf()
        error == EnrollmentErrorType.DeviceStateDeveloperModeEnabled -> R.string.ttp_error_developer_mode to arrayOf()
        error == EnrollmentErrorType.DeviceStateMissingPermissions -> R.string.ttp_error_missing_permissions_nearby_devices to arrayOf()

        error == EnrollmentErrorType.InternalSdkInitNotDone ||
            error == EnrollmentErrorType.InternalAttestationError ||
            error == EnrollmentErrorType.InternalUnsupportedAndroidApiVersion -> R.string.ttp_generic_enrollment_failed_error to arrayOf()

        // The internal keystore error shares the message of the eligibility keystore check above.
        error == EnrollmentErrorType.InternalHardwareKeystoreNotPresentOnDevice -> R.string.ttp_error_hardware_keystore_not_present to arrayOf()
        // InternalError and Unexpected both end in the unknown-error string.
        error == EnrollmentErrorType.InternalError -> R.string.ttp_error_unknown to arrayOf()
        error == EnrollmentErrorType.InternalVacAuthenticationFailed -> R.string.ttp_error_vac_authentication to arrayOf()
        error == EnrollmentErrorType.Unexpected -> R.string.ttp_error_unknown to arrayOf()
        else -> throw NoWhenBranchMatchedException()
    }
}
