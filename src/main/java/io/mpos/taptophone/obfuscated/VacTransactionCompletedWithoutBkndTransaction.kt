/*
 * An event for a kernel-completed transaction with no backend transaction. By default it is marked
 * for voiding and the card is treated as supported.
 */
package io.mpos.taptophone.obfuscated

data class VacTransactionCompletedWithoutBkndTransaction(
    val kicTransactionResponse: TransactionResponse,
    val shouldBeVoided: Boolean = true,
    val isCardNotSupported: Boolean = false,
) : VacTransactionEvent()
