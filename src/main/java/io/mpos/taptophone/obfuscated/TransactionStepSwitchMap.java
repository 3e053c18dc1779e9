/*
 * Fills an int table once, when the class loads. A switch over TransactionStep2 reads
 * map[step.ordinal()] and jumps to the case number stored there. Case numbers follow the order of
 * the entries below, not the ordinals. All ten current constants are listed, so every slot
 * currently gets a case number.
 */
package io.mpos.taptophone.obfuscated;

public abstract class TransactionStepSwitchMap {
    /**
     * Indexed by TransactionStep2 ordinal and holding case numbers 1 to 10 in the order below. For
     * example, PRESENT_CARD maps to 2. Prompts not listed stay 0.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$TransactionStep2;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] map = new int[TransactionStep2.values().length];
        // Each entry has its own try. A constant missing at run time throws NoSuchFieldError, and
        // only that slot stays 0.
        try {
            map[TransactionStep2.INITIALIZING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStep2.PRESENT_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStep2.TRY_PRESENT_CARD_AGAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStep2.TRY_ANOTHER_CARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStep2.PRESENT_ONE_CARD_ONLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // CHECK_PHONE_FOR_INSTRUCTIONS has ordinal 8 but gets case 6.
            map[TransactionStep2.CHECK_PHONE_FOR_INSTRUCTIONS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStep2.REMOVE_CARD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStep2.PROCESSING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // READING_CARD has ordinal 1 but gets case 9, since it is listed late.
            map[TransactionStep2.READING_CARD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[TransactionStep2.ABORTING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all ten entries have been attempted.
        $SwitchMap$io$mpos$taptophone$obfuscated$TransactionStep2 = map;
    }
}
