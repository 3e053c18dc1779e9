/*
 * Builds four arrays when the class loads, one each for card schemes, payment schemes and two
 * button types. Each array is indexed by enum ordinal and turns each listed constant into a dense
 * case number from 1 upward, for switch statements. Each array is sized to the enum's constant
 * count at runtime, so unlisted constants read 0 and fall to a switch's default branch. Each store
 * sits in its own try block. A constant missing at runtime then raises NoSuchFieldError for that
 * entry only, and the rest of the table and class initialisation stay intact.
 */
package io.mpos.taptophone.obfuscated;

import io.mpos.taptophone.LocalInformationOuterClass;
import io.mpos.taptophone.PaymentScheme;
import io.mpos.taptophone.SupportedButtonType;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$io$mpos$taptophone$LocalInformationOuterClass$Scheme;
    public static final int[] $SwitchMap$io$mpos$taptophone$PaymentScheme;
    public static final int[] $SwitchMap$io$mpos$taptophone$LocalInformationOuterClass$Button;
    public static final int[] $SwitchMap$io$mpos$taptophone$SupportedButtonType;

    static {
        // UNRECOGNIZED gets its own case, 8, so it never reaches the default branch. For example,
        // MEEZA maps to 7 whatever its ordinal is.
        int[] schemes = new int[LocalInformationOuterClass.Scheme.values().length];
        try {
            schemes[LocalInformationOuterClass.Scheme.VISA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            schemes[LocalInformationOuterClass.Scheme.MASTERCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            schemes[LocalInformationOuterClass.Scheme.AMERICAN_EXPRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            schemes[LocalInformationOuterClass.Scheme.DISCOVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            schemes[LocalInformationOuterClass.Scheme.DINERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            schemes[LocalInformationOuterClass.Scheme.JCB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            schemes[LocalInformationOuterClass.Scheme.MEEZA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            schemes[LocalInformationOuterClass.Scheme.UNRECOGNIZED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is filled, at the end of this block.
        $SwitchMap$io$mpos$taptophone$LocalInformationOuterClass$Scheme = schemes;

        // This table has no UNRECOGNIZED entry, so only the seven named schemes map to cases 1 to
        // 7. Any other PaymentScheme constant reads 0.
        int[] paymentSchemes = new int[PaymentScheme.values().length];
        try {
            paymentSchemes[PaymentScheme.VISA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentSchemes[PaymentScheme.MASTERCARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paymentSchemes[PaymentScheme.AMERICAN_EXPRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paymentSchemes[PaymentScheme.DISCOVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            paymentSchemes[PaymentScheme.DINERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            paymentSchemes[PaymentScheme.JCB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            paymentSchemes[PaymentScheme.MEEZA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$mpos$taptophone$PaymentScheme = paymentSchemes;

        // Button UNRECOGNIZED maps to 3, after Cancel 1 and PayByLink 2.
        int[] buttons = new int[LocalInformationOuterClass.Button.values().length];
        try {
            buttons[LocalInformationOuterClass.Button.Cancel.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[LocalInformationOuterClass.Button.PayByLink.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[LocalInformationOuterClass.Button.UNRECOGNIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$mpos$taptophone$LocalInformationOuterClass$Button = buttons;

        // SupportedButtonType has only two entries, CANCEL 1 and PAY_BY_LINK 2, the same numbers
        // as the first two Button cases.
        int[] buttonTypes = new int[SupportedButtonType.values().length];
        try {
            buttonTypes[SupportedButtonType.CANCEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttonTypes[SupportedButtonType.PAY_BY_LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$mpos$taptophone$SupportedButtonType = buttonTypes;
    }
}
