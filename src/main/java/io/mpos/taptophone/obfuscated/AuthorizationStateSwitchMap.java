/*
 * Fills an int table once, when the class loads. A switch over AuthorizationState reads
 * table[state.ordinal()] and jumps to that case number; 0 falls to the default branch. The nine
 * states given numbers here are the nine that toStep names before its else.
 */
package io.mpos.taptophone.obfuscated;

// Switch table from AuthorizationState ordinals to case indices.
public abstract class AuthorizationStateSwitchMap {
    /**
     * With the current constant order, WELCOME through PROCESSING hold their own ordinals, 1 to 9.
     * For example, PRESENT_CARD has ordinal 2 and holds 2. UNKNOWN (ordinal 0) and CARD_ERROR
     * through CANCELLED (ordinals 10 to 15) hold 0.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$AuthorizationState;

    static {
        // Sized by the current enum. Ordinals with no entry stay 0, which matches no case index,
        // because case indices start at 1.
        int[] mapping = new int[AuthorizationState.values().length];
        // Each entry is guarded on its own: if a constant is missing from AuthorizationState, the
        // NoSuchFieldError is swallowed and only that entry stays 0.
        try {
            mapping[AuthorizationState.WELCOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AuthorizationState.PRESENT_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AuthorizationState.PRESENT_CARD_AGAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AuthorizationState.PRESENT_ONE_CARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AuthorizationState.INSERT_SWIPE_OR_TRY_ANOTHER_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AuthorizationState.REMOVE_CARD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AuthorizationState.SEE_PHONE_FOR_INSTRUCTIONS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AuthorizationState.CARD_READ_OK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AuthorizationState.PROCESSING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after every entry is written.
        $SwitchMap$io$mpos$taptophone$obfuscated$AuthorizationState = mapping;
    }
}
