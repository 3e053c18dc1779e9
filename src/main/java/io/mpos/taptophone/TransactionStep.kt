package io.mpos.taptophone

import io.mpos.network.impl.schema.TransactionSessionResponseDTO

/**
 * Sealed, so exhaustive when expressions must be updated for any new step. All steps except
 * WaitingForSignature are singleton objects, so they can be matched by identity.
 * WaitingForSignature is the only step that carries data: the backend transaction DTO it was
 * created with.
 */
sealed class TransactionStep {
    /**
     * The transaction is initializing.
     */
    object Initializing : TransactionStep()

    /**
     * The phone is waiting for the user to follow instructions shown on it.
     */
    object CheckPhoneForInstructions : TransactionStep()

    /**
     * The phone is ready for the card to be presented.
     */
    object PresentCard : TransactionStep()

    /**
     * The card needs to be removed.
     */
    object RemoveCard : TransactionStep()

    /**
     * More than one card was presented.
     */
    object PresentOneCardOnly : TransactionStep()

    /**
     * The presented card is not supported.
     */
    object TryAnotherCard : TransactionStep()

    /**
     * The card could not be read and should be presented again.
     */
    object TryPresentCardAgain : TransactionStep()

    /**
     * The card is being read.
     */
    object ReadingCard : TransactionStep()

    /**
     * The transaction is being processed.
     */
    object Processing : TransactionStep()

    /**
     * A signature is needed for the transaction.
     */
    data class WaitingForSignature(val originalBackendTransactionDto: TransactionSessionResponseDTO) :
        TransactionStep()

    /**
     * The transaction is being aborted.
     */
    object Aborting : TransactionStep()
}
