/*
 * Factory for transaction trace points, each pairing a trace category, a phase (BEGIN, EVENT or
 * END) and a message. The functions build new points whose messages embed their argument. The
 * properties are fixed points created once along with the object. A BEGIN and an END point in the
 * same category bound a phase, such as startProcessingEvent and processEndEvent in
 * TRANSACTION_PROCESS. createMessage passes its four arguments, in the same order, to
 * ReaderMessage.
 */
package io.mpos.taptophone.obfuscated

object TransactionEvents {
    fun processInfoEvent(info: String) = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESS, EventPhase.EVENT, info)
    fun processingStepEvent(step: String) = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_ON_DEVICE, EventPhase.EVENT, "Processing transaction: $step")
    /**
     * The message embeds the state's string form, so a state that prints as IDLE gives "canceling
     * transaction while in IDLE".
     */
    fun cancelEvent(state: SessionState) = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_ON_DEVICE, EventPhase.EVENT, "canceling transaction while in $state")
    /**
     * Opens the finalize phase that finalizedEvent closes; passing true ends the message with
     * "(signature is present = true)".
     */
    fun finalizeEvent(signaturePresent: Boolean) = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_FINALIZE, EventPhase.BEGIN, "Finalizing with signature (signature is present = $signaturePresent)")

    val finalizedEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_FINALIZE, EventPhase.END, "Finalized")

    val startProcessingEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESS, EventPhase.BEGIN, "starting processing transaction")

    val processEndEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESS, EventPhase.END, "starting processing transaction")
    val onDeviceProcessStartEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_ON_DEVICE, EventPhase.BEGIN, "starting processing transaction on tap to phone")
    val onDeviceProcessEndEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_ON_DEVICE, EventPhase.END, "transaction processing finished")
    val voidStartEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_VOID, EventPhase.BEGIN, "starting register and void transaction on tap to phone")
    val voidEndEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_VOID, EventPhase.END, "register and void finished")
    /**
     * Has the same category and END phase as voidEndEvent, so only the message tells the two
     * apart.
     */
    val transactionVoidedEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_VOID, EventPhase.END, "transaction voided")
    /**
     * Has the same category and BEGIN phase as voidStartEvent, differing only in its message.
     */
    val startVoidEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_VOID, EventPhase.BEGIN, "start void transaction")
    /**
     * These are EVENT points in the on-device category, so each marks a moment inside that phase
     * without opening or closing it.
     */
    val activityPausedEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_ON_DEVICE, EventPhase.EVENT, "activity paused")
    val activityResumedEvent = TransactionTracePoint(TraceCategory.TRANSACTION_PROCESSING_ON_DEVICE, EventPhase.EVENT, "activity resumed")

    internal fun createMessage(
        serialNumber: String,
        readerModel: ReaderModel,
        messageType: String,
        message: String,
    ) = ReaderMessage(
        serialNumber,
        readerModel,
        messageType,
        message
    )
}
