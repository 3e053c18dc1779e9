/*
 * Enum of four outcomes: approve, decline, abort, or none reached.
 */
package io.mpos.taptophone.obfuscated

/**
 * Final status of a KiC transaction, read from the message's finalStatus by FinalStatusFactory.
 */
enum class FinalStatus {
    APPROVE,
    DECLINE,
    ABORT,
    NO_FINAL_STATE,
}
