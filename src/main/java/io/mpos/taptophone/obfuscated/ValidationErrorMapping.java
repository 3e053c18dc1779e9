/*
 * Maps SerialNumberError constants to switch case numbers indexed by ordinal(): TOO_SHORT is 1,
 * TOO_LONG 2 and INVALID_CHARACTERS 3. Unlisted constants stay 0. The table is built once at class
 * load, and a constant missing at run time leaves only its own slot at 0.
 */
package io.mpos.taptophone.obfuscated;

public abstract class ValidationErrorMapping {
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$SerialNumberError;

    static {
        int[] map = new int[SerialNumberError.values().length];
        try {
            map[SerialNumberError.TOO_SHORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SerialNumberError.TOO_LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SerialNumberError.INVALID_CHARACTERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$mpos$taptophone$obfuscated$SerialNumberError = map;
    }
}
