/*
 * Builds four ordinal-indexed tables when the class loads, for transaction error types,
 * authorization states, transaction types and final statuses. Each table maps its listed constants
 * to case numbers starting at 1. Each table has one slot per constant of its enum but fills only
 * the listed ones, so unlisted constants read 0 and reach a switch's default branch. Each
 * assignment has its own try block, so a NoSuchFieldError for one missing constant skips just that
 * entry and class initialisation still succeeds. The tables do not depend on each other; each is
 * written once in this block and then only read.
 */
package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.TransactionType;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class ErrorSwitchMaps {
    /**
     * Error type table: 23 cases, numbered in the order the constants are listed below, not by
     * ordinal.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$VacTransactionErrorType;
    /**
     * Authorization state table with seven cases, 1 to 7.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$AuthorizationState;
    public static final int[] $SwitchMap$io$mpos$taptophone$TransactionType;
    /**
     * Final status table with four cases, 1 to 4.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$FinalStatus;

    static {
        // The array length follows the enum size at runtime, so every ordinal indexes inside the
        // array, and any constant not listed reads 0.
        int[] errorTypes = new int[VacTransactionErrorType.values().length];
        try {
            // Example: if JWT_AUTH_FAILED had ordinal 5, errorTypes[5] would hold 1, and a switch
            // on it would take case 1.
            errorTypes[VacTransactionErrorType.JWT_AUTH_FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_AUTHENTICATION_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_STATE_NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_TRANSACTION_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_ASI_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_COULD_NOT_ATTEST_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_VAC_RESPONSE_FAILED_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_TRANSACTION_IN_PROGRESS_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_DEVICE_DISABLE_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_ENABLE_READER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.POS_TRANSACTION_NOT_STARTED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // UNKNOWN is an ordinary case, 12, not the default. Any VacTransactionErrorType without an entry here
        // still reads 0.
        try {
            errorTypes[VacTransactionErrorType.UNKNOWN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 13 to 23 continue after UNKNOWN in listing order.
            errorTypes[VacTransactionErrorType.KERNEL_APP_DISCONNECTED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.ROOT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.HOOK.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.DEVELOPER_MODE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.DEBUG_MODE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.KIC_RESPONSE_FAILED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.KIC_DATA_MISSING.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.KERNEL_APP_MISSING.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.TRANSACTION_KEY_DERIVATION_FAILED.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.NOTHING_TO_CANCEL.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[VacTransactionErrorType.KERNEL_APP_NEEDS_UPDATE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        // Published only after all 23 stores.
        $SwitchMap$io$mpos$taptophone$obfuscated$VacTransactionErrorType = errorTypes;

        // Seven reasons map to cases 1 to 7. Any AuthorizationState added later reads 0 until it gets
        // an entry.
        int[] failureReasons = new int[AuthorizationState.values().length];
        try {
            failureReasons[AuthorizationState.CARD_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[AuthorizationState.NOT_AUTHORIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[AuthorizationState.INCORRECT_PIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[AuthorizationState.NOT_ALLOWED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[AuthorizationState.PIN_NOT_PROVIDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[AuthorizationState.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[AuthorizationState.INSERT_SWIPE_OR_TRY_ANOTHER_CARD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned after all seven stores; the array length still counts every AuthorizationState
        // constant.
        $SwitchMap$io$mpos$taptophone$obfuscated$AuthorizationState = failureReasons;

        // Same three cases as TransactionTypeSwitchMap: CHARGE 1, REFUND 2, VERIFICATION 3. The
        // two tables are built separately.
        int[] transactionTypes = new int[TransactionType.values().length];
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

        // NO_FINAL_STATE gets its own case, 4, rather than falling to the default branch.
        int[] outcomes = new int[FinalStatus.values().length];
        // Example: a switch reading outcomes[DECLINE.ordinal()] gets 2 and takes case 2.
        try {
            outcomes[FinalStatus.APPROVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outcomes[FinalStatus.DECLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            outcomes[FinalStatus.ABORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            outcomes[FinalStatus.NO_FINAL_STATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$mpos$taptophone$obfuscated$FinalStatus = outcomes;
    }
}
