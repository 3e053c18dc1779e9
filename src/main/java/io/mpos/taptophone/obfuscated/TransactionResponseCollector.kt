/*
 * Rewrites local-only completions in a transaction-state flow and passes everything else through.
 * For a TransactionCompletedOnlyLocal, it builds a successful TransactionSessionResponseDTO from
 * the fixed TransactionParameters, the merchant profile, and the kernel response's final status
 * and authorization state, then converts it with toTransaction. Each upstream value produces
 * exactly one downstream emit, in the same order. Because the parameters are fixed at
 * construction, every mapped completion from one instance reuses the same identifier, amount,
 * currency and type.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.network.impl.schema.MerchantDto
import io.mpos.network.impl.schema.ResponseStatus
import io.mpos.network.impl.schema.TransactionDto
import io.mpos.network.impl.schema.TransactionSessionDTO
import io.mpos.network.impl.schema.TransactionSessionResponseDTO
import io.mpos.network.impl.schema.TransactionStatusDto
import io.mpos.network.impl.schema.TransactionTypeDto
import io.mpos.network.impl.schema.currency.CurrencyDto
import io.mpos.network.impl.schema.transactionstatusdetails.TransactionStatusDetailsCodeDto
import io.mpos.network.impl.schema.transactionstatusdetails.TransactionStatusDetailsDto
import io.mpos.taptophone.TransactionParameters
import io.mpos.taptophone.TransactionType

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a downstream collector and swaps each TransactionCompletedOnlyLocal for a TransactionCompleted built
 * locally from the request parameters. Every other value passes through unchanged.
 */
class TransactionResponseCollector(
    private val collector: FlowCollector<Any?>,
    val merchantProfile: MerchantProfile,
    private val transactionParameters: TransactionParameters
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every emitted value must be a BaseTransactionState. Anything else, null included, throws
        // ClassCastException before it reaches the downstream collector.
        var value = value as BaseTransactionState

        // merchantId must parse as a UUID. It is read for every value but only used when a
        // TransactionCompletedOnlyLocal is mapped.
        val merchantId = merchantProfile.merchantId

        // The right-hand side below is evaluated before the assignment, so
        // value.kicTransactionResponse still reads the local completion through the smart cast.
        if (value is TransactionCompletedOnlyLocal) {
            // transactionParameters.identifier is used as both id and reference, so it must be a
            // UUID string; otherwise UUID.fromString throws IllegalArgumentException. currency
            // must match a CurrencyDto constant name exactly, or valueOf throws. createdAt is the
            // time of mapping. sessionId is a fixed literal. reader and customerBill are null, and
            // message, provider and merchant name are empty.
            value = TransactionCompleted(
                transaction = (
                    TransactionSessionResponseDTO(
                        status = ResponseStatus.SUCCESS,
                        data = TransactionSessionDTO(
                            sessionId = "fake-session-id",
                            transaction = TransactionDto(
                                reader = null,
                                id = UUID.fromString(transactionParameters.identifier),
                                reference = UUID.fromString(transactionParameters.identifier),
                                amount = transactionParameters.amount,
                                currency = CurrencyDto.valueOf(transactionParameters.currency),
                                createdAt = Date(),
                                status = when (value.kicTransactionResponse.finalStatus) {
                                    // This when has no else, so it must cover every FinalStatus
                                    // constant. Adding a constant stops compilation until it is
                                    // mapped here.
                                    FinalStatus.APPROVE -> TransactionStatusDto.APPROVED
                                    FinalStatus.DECLINE -> TransactionStatusDto.DECLINED
                                    FinalStatus.ABORT -> TransactionStatusDto.ABORTED
                                    // A response with no final state is reported as still
                                    // initialized, not as failed.
                                    FinalStatus.NO_FINAL_STATE -> TransactionStatusDto.INITIALIZED
                                },
                                statusDetails = TransactionStatusDetailsDto(
                                    code = when (value.kicTransactionResponse.transactionState) {
                                        // The detail code is chosen independently of the final
                                        // status. Only seven states get specific codes; all others
                                        // become DECLINED_CARD_OR_TERMINAL_DECLINED, even when the
                                        // status above is APPROVED.
                                        AuthorizationState.CARD_ERROR -> TransactionStatusDetailsCodeDto.ERROR_CARD_INVALID_CARD
                                        AuthorizationState.NOT_AUTHORIZED -> TransactionStatusDetailsCodeDto.DECLINED_CARD_OR_TERMINAL_DECLINED
                                        AuthorizationState.INCORRECT_PIN ->TransactionStatusDetailsCodeDto.DECLINED_PIN_WRONG
                                        // NOT_ALLOWED is reported as an amount-over-limit decline.
                                        AuthorizationState.NOT_ALLOWED -> TransactionStatusDetailsCodeDto.DECLINED_AMOUNT_EXCEEDS_LIMIT
                                        // A missing PIN is reported as a PIN entry timeout.
                                        AuthorizationState.PIN_NOT_PROVIDED -> TransactionStatusDetailsCodeDto.ABORTED_PIN_ENTRY_TIMED_OUT
                                        AuthorizationState.CANCELLED -> TransactionStatusDetailsCodeDto.ABORTED_SHOPPER_ABORTED
                                        AuthorizationState.INSERT_SWIPE_OR_TRY_ANOTHER_CARD -> TransactionStatusDetailsCodeDto.ERROR_CARD_UNSUPPORTED_CARD
                                        else -> TransactionStatusDetailsCodeDto.DECLINED_CARD_OR_TERMINAL_DECLINED
                                    },
                                    message = "",
                                    provider = ""
                                ),
                                subject = transactionParameters.subject,
                                transactionType = when (transactionParameters.type) {
                                    // This is exhaustive over TransactionType without else, so any
                                    // new type must be mapped here.
                                    TransactionType.CHARGE -> TransactionTypeDto.CHARGE
                                    TransactionType.REFUND -> TransactionTypeDto.REFUND
                                    TransactionType.VERIFICATION -> TransactionTypeDto.VERIFICATION
                                },
                                merchant = MerchantDto(id = UUID.fromString(merchantId), name = ""),
                                customerBill = null
                            )
                        )
                    )
                ).toTransaction()
            )
        }

        // This forwards either the original state or the rebuilt TransactionCompleted.
        collector.emit(value)
    }
}
