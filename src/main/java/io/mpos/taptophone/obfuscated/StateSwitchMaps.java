/*
 * Maps each TransactionStatus and FinalState constant's ordinal to a fixed case number starting at
 * 1. A switch can then branch on these numbers instead of on ordinals, which shift when an enum is
 * reordered. Both tables are filled once, in the static initializer, before any switch reads them.
 */
package io.mpos.taptophone.obfuscated;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class StateSwitchMaps {
    /**
     * Indexed by ordinal. PENDING maps to 1 and so on in listed order, through ACCEPTED at 9.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$TransactionStatus;
    /**
     * Same scheme for FinalState: APPROVE maps to 1, ABORT to 2, DECLINE to 3 and NO_FINAL_STATE
     * to 4.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$FinalState;

    static {
        // Sized by the enum's constant count at run time. Any constant not listed keeps 0, which
        // matches no case, so it takes a switch's default branch.
        int[] statusMap = new int[TransactionStatus.values().length];
        // Each assignment is guarded by NoSuchFieldError, so a constant missing at run time leaves
        // its slot at 0 instead of failing class initialization.
        try {
            // For example, if PENDING has ordinal 3, statusMap[3] becomes 1, and a switch on
            // PENDING takes case 1.
            statusMap[TransactionStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TransactionStatus.APPROVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TransactionStatus.DECLINED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TransactionStatus.ABORTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TransactionStatus.INCONCLUSIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TransactionStatus.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TransactionStatus.INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TransactionStatus.UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TransactionStatus.ACCEPTED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$mpos$taptophone$obfuscated$TransactionStatus = statusMap;
        // Built the same way as the status table, with its own length taken from
        // FinalState.values().
        int[] finalStateMap = new int[FinalState.values().length];
        try {
            finalStateMap[FinalState.APPROVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            finalStateMap[FinalState.ABORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            finalStateMap[FinalState.DECLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            finalStateMap[FinalState.NO_FINAL_STATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$mpos$taptophone$obfuscated$FinalState = finalStateMap;
    }
}
