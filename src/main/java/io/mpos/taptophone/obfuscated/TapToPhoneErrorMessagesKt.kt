/*
 * Maps every TapToPhoneErrorType to a message from the app's string resources through
 * Context.getString, so the text follows the device's current locale. The when is used as an
 * expression returning String, so it must cover every subtype, and a newly added error type fails
 * to compile until it gets a branch here. Several error types share one message. Only
 * UnsupportedCurrency fills in an argument: its supported currencies are joined with the default
 * ", " separator.
 */
package io.mpos.taptophone.obfuscated

import android.content.Context
import io.mpos.taptophone.R
import io.mpos.taptophone.TapToPhoneErrorType

/**
 * Returns a string in the selected language describing the given error.
 */
internal fun Context.toErrorMessage(
    errorType: TapToPhoneErrorType
): String =
    when (errorType) {
        // Busy shows the same internal-inconsistency text as PosTransactionInProgressError and
        // InternalInconsistency, so the user cannot tell these three apart by message.
        TapToPhoneErrorType.Busy -> getString(R.string.ttp_error_internal_inconsistency)
        TapToPhoneErrorType.Unknown -> getString(R.string.ttp_error_unknown)
        TapToPhoneErrorType.DeviceNotEnrolled -> getString(R.string.ttp_error_device_not_enrolled)
        is TapToPhoneErrorType.MerchantMismatch -> getString(R.string.ttp_error_merchant_mismatch)
        TapToPhoneErrorType.PosAsiError -> getString(R.string.ttp_error_pos_asi)
        TapToPhoneErrorType.PosAuthenticationFailed -> getString(R.string.ttp_error_vac_authentication)
        TapToPhoneErrorType.PosCouldNotAttestError -> getString(R.string.ttp_error_vac_attestation)
        TapToPhoneErrorType.PosDeviceDisableError -> getString(R.string.ttp_error_device_disabled)
        TapToPhoneErrorType.PosEnableReader -> getString(R.string.ttp_error_nfc_disabled)
        // PosStateNetworkError and ServerError both resolve to the network message.
        TapToPhoneErrorType.PosStateNetworkError -> getString(R.string.ttp_error_network)
        // PosTransactionError and PosVacResponseFailedError both fall back to the generic
        // ttp_error text.
        TapToPhoneErrorType.PosTransactionError -> getString(R.string.ttp_error)
        TapToPhoneErrorType.PosTransactionInProgressError -> getString(R.string.ttp_error_internal_inconsistency)
        TapToPhoneErrorType.PosVacResponseFailedError -> getString(R.string.ttp_error)
        TapToPhoneErrorType.PosTransactionNotStarted -> getString(R.string.ttp_transaction_not_started)
        TapToPhoneErrorType.ServerError -> getString(R.string.ttp_error_network)
        is TapToPhoneErrorType.UnsupportedCurrency -> getString(R.string.ttp_error_unsupported_currency, errorType.supportedCurrencies.joinToString())
        // RootError, HookError, DebugModeError and DeveloperModeError each have their own message,
        // so each device-integrity check failure can be told apart.
        TapToPhoneErrorType.RootError -> getString(R.string.ttp_error_root)
        TapToPhoneErrorType.HookError -> getString(R.string.ttp_error_hook)
        TapToPhoneErrorType.DebugModeError -> getString(R.string.ttp_error_debug_mode)
        TapToPhoneErrorType.DeveloperModeError -> getString(R.string.ttp_error_developer_mode)
        TapToPhoneErrorType.KernelAppDisconnectError -> getString(R.string.ttp_error_kernel_disconnected)
        TapToPhoneErrorType.InternalInconsistency -> getString(R.string.ttp_error_internal_inconsistency)
        TapToPhoneErrorType.JwtAuthenticationError -> getString(R.string.ttp_generic_authentication_error)
        TapToPhoneErrorType.KicResponseFailedError -> getString(R.string.ttp_error_invalid_kic_response)
        // A missing kernel app is reported with the re-enrollment message, not a message naming
        // the missing app.
        TapToPhoneErrorType.KernelAppMissingError -> getString(R.string.ttp_error_reenrollment_required)
        TapToPhoneErrorType.KicDataMissingError -> getString(R.string.ttp_error_kic_data_missing)
        TapToPhoneErrorType.TransactionKeyDerivationFailed -> getString(R.string.ttp_error_transaction_key_derivation)
        TapToPhoneErrorType.NothingToCancelError -> getString(R.string.ttp_error_nothing_to_cancel)
        // Each MerchantMismatch instance gets the same fixed text; none of its data reaches the
        // message.
        TapToPhoneErrorType.KernelAppNeedsUpdateError -> getString(R.string.ttp_error_kernel_app_update_needed)
    }
