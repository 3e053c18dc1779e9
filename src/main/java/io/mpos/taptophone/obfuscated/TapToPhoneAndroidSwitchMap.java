package io.mpos.taptophone.obfuscated;

// Ordinal lookup table used by switch statements over ReaderModel.
public abstract class TapToPhoneAndroidSwitchMap {
    /**
     * Only TAP_TO_PHONE_ANDROID gets a case, 1. Every other ReaderModel ordinal reads 0 and takes
     * the default branch.
     */
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$ReaderModel;

    static {
        int[] map = new int[ReaderModel.values().length];
        try {
            map[ReaderModel.TAP_TO_PHONE_ANDROID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$mpos$taptophone$obfuscated$ReaderModel = map;
    }
}
