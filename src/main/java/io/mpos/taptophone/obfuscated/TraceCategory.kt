/*
 * Four constants; renaming one changes the category string that trace points report.
 */
package io.mpos.taptophone.obfuscated

/**
 * Category of a transaction trace point; its name is sent as the trace point category.
 */
enum class TraceCategory {
    TRANSACTION_PROCESS,
    TRANSACTION_PROCESSING_ON_DEVICE,
    TRANSACTION_PROCESSING_FINALIZE,
    TRANSACTION_PROCESSING_VOID
}
