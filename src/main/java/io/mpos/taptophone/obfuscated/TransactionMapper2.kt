/*
 * Converts Vac transaction events and errors into the public TapToPhone types. toTransactionState
 * routes each event subtype to its matching state and reuses toTapToPhoneError for completions
 * that ended in error. mapSchemes and mapButtons turn backend key strings into enum sets, dropping
 * and logging any unknown key. The two error builders put the details both in the error type and
 * in a readable developer message. The object holds no state, so its methods may be called in any
 * order.
 */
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
     * example KERNEL_APP_MISSING maps to KernelAppMissingError.
     */
    fun toTapToPhoneError(error: VacTransactionError): TapToPhoneError {
        val errorType = when (error.errorType) {
            VacTransactionErrorType.JWT_AUTH_FAILED -> TapToPhoneErrorType.JwtAuthenticationError
            VacTransactionErrorType.POS_AUTHENTICATION_FAILED -> TapToPhoneErrorType.PosAuthenticationFailed
            VacTransactionErrorType.POS_STATE_NETWORK_ERROR -> TapToPhoneErrorType.PosStateNetworkError
            VacTransactionErrorType.POS_TRANSACTION_ERROR -> TapToPhoneErrorType.PosTransactionError
            VacTransactionErrorType.POS_ASI_ERROR -> TapToPhoneErrorType.PosAsiError
            VacTransactionErrorType.POS_COULD_NOT_ATTEST_ERROR -> TapToPhoneErrorType.PosCouldNotAttestError
            VacTransactionErrorType.POS_VAC_RESPONSE_FAILED_ERROR -> TapToPhoneErrorType.PosVacResponseFailedError
            VacTransactionErrorType.POS_TRANSACTION_IN_PROGRESS_ERROR -> TapToPhoneErrorType.PosTransactionInProgressError
            VacTransactionErrorType.POS_DEVICE_DISABLE_ERROR -> TapToPhoneErrorType.PosDeviceDisableError
            VacTransactionErrorType.POS_ENABLE_READER -> TapToPhoneErrorType.PosEnableReader
            VacTransactionErrorType.POS_TRANSACTION_NOT_STARTED -> TapToPhoneErrorType.PosTransactionNotStarted
            VacTransactionErrorType.UNKNOWN -> TapToPhoneErrorType.Unknown
            VacTransactionErrorType.KERNEL_APP_DISCONNECTED -> TapToPhoneErrorType.KernelAppDisconnectError
            VacTransactionErrorType.ROOT -> TapToPhoneErrorType.RootError
            VacTransactionErrorType.HOOK -> TapToPhoneErrorType.HookError
            VacTransactionErrorType.DEVELOPER_MODE -> TapToPhoneErrorType.DeveloperModeError
            VacTransactionErrorType.DEBUG_MODE -> TapToPhoneErrorType.DebugModeError
            VacTransactionErrorType.KIC_RESPONSE_FAILED -> TapToPhoneErrorType.KicResponseFailedError
            VacTransactionErrorType.KIC_DATA_MISSING -> TapToPhoneErrorType.KicDataMissingError
            VacTransactionErrorType.KERNEL_APP_MISSING -> TapToPhoneErrorType.KernelAppMissingError
            VacTransactionErrorType.TRANSACTION_KEY_DERIVATION_FAILED -> TapToPhoneErrorType.TransactionKeyDerivationFailed
            VacTransactionErrorType.NOTHING_TO_CANCEL -> TapToPhoneErrorType.NothingToCancelError
            VacTransactionErrorType.KERNEL_APP_NEEDS_UPDATE -> TapToPhoneErrorType.KernelAppNeedsUpdateError
        }

        // Only the type is translated; developerInfo passes through from the source error
        // unchanged.
        return TapToPhoneError(
            errorType = errorType,
            developerInfo = error.developerInfo,
        )
    }

    /**
     * Progress states take the transaction id and type from the caller's parameters and only the
     * step from the event. Any event that is none of the five listed subtypes becomes a
     * pay-by-link request that carries those same parameters.
     */
    fun toTransactionState(
        transactionState: VacTransactionEvent,
        transactionParameters: TransactionParameters,
    ): BaseTransactionState =
        when (transactionState) {
            is VacTransactionProgress ->
                TransactionProgress(
                    transactionId = transactionParameters.identifier,
                    transactionStep = transactionState.transactionStep,
                    transactionType = transactionParameters.type,
                )

            is VacTransactionPendingState -> TransactionPending(transaction = transactionState.transaction)
            is VacTransactionCompleted -> TransactionCompleted(transactionState.transaction)
            is VacTransactionCompletedWithError -> TransactionErrorState(error = toTapToPhoneError(transactionState.error))
            is VacTransactionCompletedWithoutBkndTransaction -> TransactionCompletedOnlyLocal(transactionState.kicTransactionResponse, transactionState.isCardNotSupported)
            // VacSwitchToPayByLink (the event base is a Java class, so the when needs else).
            else -> RequestSwitchToPayByLink(transactionParameters)
        }

    /**
     * Looks up each string among the PaymentScheme backendKey values. When nothing matches, first
     * throws NoSuchElementException; the catch turns that entry into null, and mapNotNull drops
     * it. For example, if one input matches a key and another matches none, the result holds one
     * scheme and one error is logged. Duplicate matches collapse in toSet.
     */
    fun mapSchemes(supportedSchemes: Set<String>): Set<PaymentScheme> =
        supportedSchemes
            .mapNotNull {
                try {
                    // If two entries share a key, first returns the earliest one in declaration
                    // order.
                    PaymentScheme.entries.first { scheme -> scheme.backendKey == it }
                } catch (e: NoSuchElementException) {
                    logError("TapToPhoneTransactionMapper", "Unknown scheme in the supported scheme list", e)
                    null
                }
            }.toSet()

    /**
     * Uses the same lookup as mapSchemes, but against SupportedButtonType. An empty input gives an
     * empty set, with nothing logged.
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
     * Puts both ids in the error type for handling in code, and also in a multi-line developer
     * message that lists the enrolled id before the current one.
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
     * The supported set appears in the message in the Set's default toString form, for example
     * [EUR, USD].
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
