/*
 * Links the kernel's display message codes to named states, and each state to the device
 * transaction step shown for it. The message codes are not unique: UNKNOWN, PIN_NOT_PROVIDED and
 * CANCELLED all use "".
 */
package io.mpos.taptophone.obfuscated

/**
 * What the KiC kernel app shows or reports about the card, by its EMV message identifier
 * ([messageCode], as in the transaction messages' display message ids; "" for none).
 */
enum class AuthorizationState(val messageCode: String) {
    /**
     * Because "" is shared with PIN_NOT_PROVIDED and CANCELLED, messageCode alone cannot tell
     * these three apart.
     */
    UNKNOWN(""),
    WELCOME("14"),
    PRESENT_CARD("15"),
    PRESENT_CARD_AGAIN("21"),
    PRESENT_ONE_CARD("19"),
    INSERT_SWIPE_OR_TRY_ANOTHER_CARD("1C"),
    REMOVE_CARD("10"),
    SEE_PHONE_FOR_INSTRUCTIONS("20"),
    CARD_READ_OK("17"),
    PROCESSING("16"),
    CARD_ERROR("06"),
    NOT_AUTHORIZED("07"),
    INCORRECT_PIN("0A"),
    NOT_ALLOWED("0C"),
    // No display message of their own.
    PIN_NOT_PROVIDED(""),
    CANCELLED(""),
    ;

    /**
     * The transaction step this message stands for; messages that are no step show as processing.
     */
    fun toStep(): TransactionStep2 = when (this) {
        WELCOME -> TransactionStep2.INITIALIZING
        PRESENT_CARD -> TransactionStep2.PRESENT_CARD
        PRESENT_CARD_AGAIN -> TransactionStep2.TRY_PRESENT_CARD_AGAIN
        PRESENT_ONE_CARD -> TransactionStep2.PRESENT_ONE_CARD_ONLY
        INSERT_SWIPE_OR_TRY_ANOTHER_CARD -> TransactionStep2.TRY_ANOTHER_CARD
        REMOVE_CARD -> TransactionStep2.REMOVE_CARD
        SEE_PHONE_FOR_INSTRUCTIONS -> TransactionStep2.CHECK_PHONE_FOR_INSTRUCTIONS
        CARD_READ_OK -> TransactionStep2.READING_CARD
        // The else gives the same step to UNKNOWN, CARD_ERROR, NOT_AUTHORIZED, INCORRECT_PIN,
        // NOT_ALLOWED, PIN_NOT_PROVIDED and CANCELLED. For example, CARD_ERROR.toStep() is
        // PROCESSING. No state maps to ABORTING.
        PROCESSING -> TransactionStep2.PROCESSING
        else -> TransactionStep2.PROCESSING
    }
}
