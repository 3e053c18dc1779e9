// Stand-in for the mpos network library, which can't be had here: why a transaction of the
// backend's schema ended as it did.
package io.mpos.network.impl.schema.transactionstatusdetails

import kotlinx.serialization.Serializable

@Serializable
data class TransactionStatusDetailsDto(
    val code: TransactionStatusDetailsCodeDto?,
    val message: String,
    val provider: String,
)

@Serializable
enum class TransactionStatusDetailsCodeDto {
    ERROR_CARD_INVALID_CARD,
    ERROR_CARD_UNSUPPORTED_CARD,
    DECLINED_CARD_OR_TERMINAL_DECLINED,
    DECLINED_PIN_WRONG,
    DECLINED_AMOUNT_EXCEEDS_LIMIT,
    DECLINED_PROCESSOR_EXCEEDS_WITHDRAWAL_COUNT_LIMIT,
    ABORTED_PIN_ENTRY_TIMED_OUT,
    ABORTED_SHOPPER_ABORTED,
}
