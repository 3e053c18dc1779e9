/*
 * Ten device-side steps. AuthorizationState.toStep can produce every one of them except ABORTING.
 */
package io.mpos.taptophone.obfuscated

/**
 * A step of a running transaction on the device; its name is sent in the processing-step metrics.
 */
enum class TransactionStep2 {
    INITIALIZING,
    READING_CARD,
    PRESENT_CARD,
    TRY_PRESENT_CARD_AGAIN,
    TRY_ANOTHER_CARD,
    PRESENT_ONE_CARD_ONLY,
    REMOVE_CARD,
    PROCESSING,
    CHECK_PHONE_FOR_INSTRUCTIONS,
    ABORTING,
}
