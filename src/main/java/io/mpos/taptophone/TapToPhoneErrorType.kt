/*
 * Closed set of public error kinds. Most kinds are singleton objects, so they are compared by
 * identity and carry nothing. The two data classes compare by value, so two errors of those kinds
 * are equal only when all their fields match. Any exhaustive when over this type must name every
 * kind, so adding one breaks such code until it is handled.
 */
package io.mpos.taptophone

/**
 * The kind of a [TapToPhoneError]. Each type has its own localized message (see
 * TapToPhoneErrorMessagesKt); MerchantMismatch and UnsupportedCurrency carry the values that
 * caused them.
 */
sealed class TapToPhoneErrorType {
    object Busy : TapToPhoneErrorType()
    object Unknown : TapToPhoneErrorType()
    object DeviceNotEnrolled : TapToPhoneErrorType()
    /**
     * Field order matters for equality: MerchantMismatch("a", "b") is not equal to
     * MerchantMismatch("b", "a").
     */
    data class MerchantMismatch(val currentMerchantId: String, val enrolledMerchantId: String) : TapToPhoneErrorType()
    object PosAsiError : TapToPhoneErrorType()
    object PosAuthenticationFailed : TapToPhoneErrorType()
    object PosCouldNotAttestError : TapToPhoneErrorType()
    object PosDeviceDisableError : TapToPhoneErrorType()
    object PosEnableReader : TapToPhoneErrorType()
    object PosStateNetworkError : TapToPhoneErrorType()
    object PosTransactionError : TapToPhoneErrorType()
    object PosTransactionInProgressError : TapToPhoneErrorType()
    object PosVacResponseFailedError : TapToPhoneErrorType()
    object PosTransactionNotStarted : TapToPhoneErrorType()
    object ServerError : TapToPhoneErrorType()
    /**
     * supportedCurrencies is a Set, so equality ignores the order in which the currencies were
     * listed.
     */
    data class UnsupportedCurrency(val transactionCurrency: String, val supportedCurrencies: Set<String>) : TapToPhoneErrorType()
    object RootError : TapToPhoneErrorType()
    object HookError : TapToPhoneErrorType()
    object DebugModeError : TapToPhoneErrorType()
    object DeveloperModeError : TapToPhoneErrorType()
    object KernelAppDisconnectError : TapToPhoneErrorType()
    object InternalInconsistency : TapToPhoneErrorType()
    object JwtAuthenticationError : TapToPhoneErrorType()
    object KicResponseFailedError : TapToPhoneErrorType()
    object KernelAppMissingError : TapToPhoneErrorType()
    object KicDataMissingError : TapToPhoneErrorType()
    object TransactionKeyDerivationFailed : TapToPhoneErrorType()
    object NothingToCancelError : TapToPhoneErrorType()
    object KernelAppNeedsUpdateError : TapToPhoneErrorType()
}
