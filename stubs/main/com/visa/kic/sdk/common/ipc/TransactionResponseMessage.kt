// Stand-in for the KiC thin client library, which can't be had here: a message about a running transaction. action is a
// TransactionActionStatus name, finalStatus a TransactionFinalStatus name, receipt the receipt JSON ("" when none).
package com.visa.kic.sdk.common.ipc

data class TransactionResponseMessage(
    val action: String,
    val statusCode: Int? = null,
    val finalStatus: String? = null,
    val transactionId: String? = null,
    val receipt: String = "",
    val displayMessagesList: List<DisplayMessage> = emptyList(),
)

// A message the kernel app shows, by its EMV message identifier.
data class DisplayMessage(val messageId: String?)
