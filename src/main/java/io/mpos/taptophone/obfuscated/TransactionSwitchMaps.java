/*
 * Lookup tables that turn enum constants into small case numbers for switch statements over
 * TransactionType, TransactionStep2 and TransactionStatus2. Each array has one slot per enum
 * constant, is filled once in the static initializer, and is indexed by ordinal(). A slot holds
 * the 1-based case label, and any constant not listed stays 0, which falls to the switch's default
 * branch. Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
 * leaves only that slot at 0 instead of failing class loading.
 */
package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.TransactionType;

public abstract class TransactionSwitchMaps {
    /**
     * Example: REFUND.ordinal() indexes a slot holding 2, which selects the second case.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$TransactionType;
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$TransactionStep2;
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$TransactionStatus2;

    static {
        // Sized by values().length so every ordinal present at run time has a slot.
        int[] typeCases = new int[TransactionType.values().length];
        // A missing constant throws NoSuchFieldError here; catching it leaves that slot at 0 and
        // lets the remaining entries still be filled.
        try {
            typeCases[TransactionType.CHARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeCases[TransactionType.REFUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeCases[TransactionType.VERIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$mpos$taptophone$TransactionType = typeCases;
        // The ten listed steps map to cases 1 to 10 in the order shown; for example, ABORTING
        // yields 10.
        int[] stepCases = new int[TransactionStep2.values().length];
        try {
            stepCases[TransactionStep2.INITIALIZING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepCases[TransactionStep2.READING_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepCases[TransactionStep2.PRESENT_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepCases[TransactionStep2.TRY_PRESENT_CARD_AGAIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepCases[TransactionStep2.TRY_ANOTHER_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepCases[TransactionStep2.PRESENT_ONE_CARD_ONLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepCases[TransactionStep2.REMOVE_CARD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepCases[TransactionStep2.PROCESSING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepCases[TransactionStep2.CHECK_PHONE_FOR_INSTRUCTIONS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            stepCases[TransactionStep2.ABORTING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$mpos$taptophone$obfuscated$TransactionStep2 = stepCases;
        // The four listed statuses map to 1 to 4; for example, INCONCLUSIVE yields 4.
        int[] statusCases = new int[TransactionStatus2.values().length];
        try {
            statusCases[TransactionStatus2.APPROVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusCases[TransactionStatus2.DECLINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusCases[TransactionStatus2.ABORTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusCases[TransactionStatus2.INCONCLUSIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$mpos$taptophone$obfuscated$TransactionStatus2 = statusCases;
    }
}
