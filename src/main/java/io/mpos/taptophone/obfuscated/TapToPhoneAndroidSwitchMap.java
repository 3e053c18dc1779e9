package io.mpos.taptophone.obfuscated;

// Ordinal lookup table used by switch statements over PlatformType.
public abstract class TapToPhoneAndroidSwitchMap {
    /**
     * Only TAP_TO_PHONE_ANDROID gets a case, 1. Every other PlatformType ordinal reads 0 and takes
     * the default branch.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$PlatformType;

    static {
        int[] platformTypes = new int[PlatformType.values().length];
        try {
            platformTypes[PlatformType.TAP_TO_PHONE_ANDROID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$mpos$taptophone$obfuscated$PlatformType = platformTypes;
    }
}
