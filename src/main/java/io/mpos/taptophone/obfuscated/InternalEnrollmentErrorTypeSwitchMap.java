/*
 * Fills an int table once, when the class loads. A switch over InternalEnrollmentErrorType reads
 * map[type.ordinal()] and jumps to case 1 to 8; any slot left at 0 goes to the default branch. The
 * case numbers follow the order of the entries below, not the ordinals.
 */
package io.mpos.taptophone.obfuscated;

public abstract class InternalEnrollmentErrorTypeSwitchMap {
    /**
     * Indexed by InternalEnrollmentErrorType ordinal and holding case numbers 1 to 8 in the order below. For
     * example, DO_LOGIN_FAILED maps to 3. Codes not listed stay 0.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$InternalEnrollmentErrorType;

    static {
        // Sized from values(), so every ordinal of the current enum is a valid index, even after
        // constants are added.
        int[] map = new int[InternalEnrollmentErrorType.values().length];
        // A constant missing at run time throws NoSuchFieldError. It is caught, so only that slot
        // stays 0.
        try {
            map[InternalEnrollmentErrorType.NO_NETWORK_OR_TIMED_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InternalEnrollmentErrorType.VAC_AUTHENTICATION_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InternalEnrollmentErrorType.DO_LOGIN_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[InternalEnrollmentErrorType.FAILED_RESPONSE_VERIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[InternalEnrollmentErrorType.FAILED_MAC_TAG_VERIFICATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[InternalEnrollmentErrorType.FAILED_LOGIN_SUCCESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[InternalEnrollmentErrorType.FAILED_AUTH_STATUS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[InternalEnrollmentErrorType.EMPTY_AUTH_STATUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all eight entries have been attempted.
        $SwitchMap$io$mpos$taptophone$obfuscated$InternalEnrollmentErrorType = map;
    }
}
