/*
 * Builds a table when the class loads, indexed by TransactionType ordinal, that maps CHARGE,
 * REFUND and VERIFICATION to cases 1, 2 and 3. All other constants read 0.
 */
package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.TransactionType;

// Ordinal lookup table used by switch statements over TransactionType.
public abstract class TransactionTypeSwitchMap {
    public static final int[] $SwitchMap$io$mpos$taptophone$TransactionType;

    static {
        int[] transactionTypes = new int[TransactionType.values().length];
        // A constant missing at runtime throws NoSuchFieldError, which is caught so that only its
        // own entry is skipped.
        try {
            transactionTypes[TransactionType.CHARGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transactionTypes[TransactionType.REFUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            transactionTypes[TransactionType.VERIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$mpos$taptophone$TransactionType = transactionTypes;
    }
}
