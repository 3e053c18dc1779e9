package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.PaymentScheme
import io.mpos.taptophone.SupportedButtonType
import io.mpos.taptophone.TapToPhoneError
import io.mpos.taptophone.TapToPhoneErrorType
import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.logger.logError

internal object TransactionMapper2 {
    /**
     * The when has no else, so every error type must be mapped here. Some names differ, for
     * example KERNEL_APP_UNINSTALLED maps to KernelAppMissingError.
     */
    fun toTapToPhoneError(error: VacTransactionError): TapToPhoneError {
        val errorType = when (error.errorType) {
            VacTransactionError.ErrorType.JWT_AUTHENTICATION_ERROR -> TapToPhoneErrorType.JwtAuthenticationError
            VacTransactionError.ErrorType.POS_AUTHENTICATION_FAILED_ERROR -> TapToPhoneErrorType.PosAuthenticationFailed
            VacTransactionError.ErrorType.POS_STATE_NETWORK_ERROR -> TapToPhoneErrorType.PosStateNetworkError
            VacTransactionError.ErrorType.POS_ERROR -> TapToPhoneErrorType.PosTransactionError
            VacTransactionError.ErrorType.POS_ASI_ERROR -> TapToPhoneErrorType.PosAsiError
            VacTransactionError.ErrorType.POS_COULD_NOT_ATTEST_ERROR -> TapToPhoneErrorType.PosCouldNotAttestError
            VacTransactionError.ErrorType.POS_VAC_RESPONSE_FAILED_ERROR -> TapToPhoneErrorType.PosVacResponseFailedError
            VacTransactionError.ErrorType.POS_TRANSACTION_IN_PROGRESS_ERROR -> TapToPhoneErrorType.PosTransactionInProgressError
            VacTransactionError.ErrorType.POS_DEVICE_DISABLE_ERROR -> TapToPhoneErrorType.PosDeviceDisableError
            VacTransactionError.ErrorType.POS_ENABLE_READER_ERROR -> TapToPhoneErrorType.PosEnableReader
            VacTransactionError.ErrorType.POS_TRANSACTION_NOT_STARTED_ERROR -> TapToPhoneErrorType.PosTransactionNotStarted
            VacTransactionError.ErrorType.UNKNOWN -> TapToPhoneErrorType.Unknown
            VacTransactionError.ErrorType.KERNEL_APP_CONNECT_ERROR -> TapToPhoneErrorType.KernelAppDisconnectError
            VacTransactionError.ErrorType.ROOT_ERROR -> TapToPhoneErrorType.RootError
            VacTransactionError.ErrorType.HOOK_ERROR -> TapToPhoneErrorType.HookError
            VacTransactionError.ErrorType.DEVELOPER_MODE_ERROR -> TapToPhoneErrorType.DeveloperModeError
            VacTransactionError.ErrorType.DEBUG_MODE_ERROR -> TapToPhoneErrorType.DebugModeError
            VacTransactionError.ErrorType.KIC_RESPONSE_FAILED_ERROR -> TapToPhoneErrorType.KicResponseFailedError
            VacTransactionError.ErrorType.KIC_DATA_MISSING_ERROR -> TapToPhoneErrorType.KicDataMissingError
            VacTransactionError.ErrorType.KERNEL_APP_UNINSTALLED -> TapToPhoneErrorType.KernelAppMissingError
            VacTransactionError.ErrorType.TRANSACTION_KEY_DERIVATION_FAILED -> TapToPhoneErrorType.TransactionKeyDerivationFailed
            VacTransactionError.ErrorType.NOTHING_TO_CANCEL_ERROR -> TapToPhoneErrorType.NothingToCancelError
            VacTransactionError.ErrorType.KERNEL_APP_OUTDATED_ERROR -> TapToPhoneErrorType.KernelAppNeedsUpdateError
        }

        return TapToPhoneError(
            errorType = errorType,
            developerInfo = error.developerInfo,
        )
    }

    /**
     * Progress takes its identifier and type from the parameters, not from the state.
     * VacSwitchToPayByLink maps back to a start state with the same parameters.
     */
    fun toTransactionState(
        transactionState: BaseTransactionHandler,
        transactionParameters: TransactionParameters,
    ): BaseReceiptPrinter =
        when (transactionState) {
            is VacTransactionProgress ->
                TransactionProgress(
                    transaction = transactionParameters.identifier,
                    state = transactionState.transactionStep,
                    type = transactionParameters.type,
                )

            is VacTransactionPendingState -> TransactionPending(transaction = transactionState.transaction)
            is ContinueOutcome -> TransactionCompleted(transactionState.transaction)
            is VacTransactionCompletedWithError -> TransactionErrorState(error = toTapToPhoneError(transactionState.error))
            is CardDetectedEvent -> ApprovedEvent(transactionState.transaction, transactionState.outcome)
            VacSwitchToPayByLink -> TransactionStartState(transactionParameters)
        }

    /**
     * An unknown backend key is logged and dropped instead of failing the whole set. A set with
     * one unknown key yields only the other matches.
     */
    fun mapSchemes(supportedSchemes: Set<String>): Set<PaymentScheme> =
        supportedSchemes
            .mapNotNull {
                try {
                    // first throws NoSuchElementException when no entry has this key; that marks
                    // the key as unknown.
                    PaymentScheme.entries.first { scheme -> scheme.backendKey == it }
                } catch (e: NoSuchElementException) {
                    logError("TapToPhoneTransactionMapper", "Unknown scheme in the supported scheme list", e)
                    null
                }
            }.toSet()

    /**
     * Follows the same rule as mapSchemes: unknown button keys are logged and skipped.
     */
    fun mapButtons(supportedButtons: Set<String>): Set<SupportedButtonType> =
        supportedButtons
            .mapNotNull {
                try {
                    SupportedButtonType.entries.first { button ->
                        button.backendKey == it
                    }
                } catch (e: NoSuchElementException) {
                    logError("TapToPhoneTransactionMapper", "Unknown button in the supported buttons list", e)
                    null
                }
            }.toSet()

    /**
     * Both ids go into the error type and the developer text; the text lists the enrolled id
     * first.
     */
    fun merchantMismatchError(
        currentMerchantId: String,
        enrolledMerchantId: String,
    ): TapToPhoneError =
        TapToPhoneError(
            errorType = TapToPhoneErrorType.MerchantMismatch(currentMerchantId, enrolledMerchantId),
            developerInfo = "Trying to transact with a different merchant.\nEnrolled: $enrolledMerchantId\nCurrent: $currentMerchantId",
        )

    /**
     * The developer text prints the full supported set, so callers can see which currencies were
     * allowed.
     */
    fun unsupportedCurrencyError(
        transactionCurrency: String,
        supportedCurrencies: Set<String>,
    ): TapToPhoneError =
        TapToPhoneError(
            errorType = TapToPhoneErrorType.UnsupportedCurrency(transactionCurrency, supportedCurrencies),
            developerInfo = "Currency $transactionCurrency is not supported by the merchant. The merchant supports these currencies: $supportedCurrencies",
        )
}
