package io.mpos.taptophone.obfuscated;

// Switch table from CardReaderMessage ordinals to case indices.
public abstract class CardReaderMessageOrdinalMapping {
    public static final int[] $SwitchMap$io$mpos$taptophone$obfuscated$CardReaderMessage;

    static {
        // Sized by the current enum. Ordinals with no entry stay 0, which matches no case index,
        // because case indices start at 1.
        int[] mapping = new int[CardReaderMessage.values().length];
        // Each entry is guarded on its own: if a constant is missing from CardReaderMessage, the
        // NoSuchFieldError is swallowed and only that entry stays 0.
        try {
            mapping[CardReaderMessage.WELCOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardReaderMessage.PRESENT_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardReaderMessage.PRESENT_CARD_AGAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardReaderMessage.PRESENT_ONE_CARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardReaderMessage.INSERT_SWIPE_OR_TRY_ANOTHER_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardReaderMessage.REMOVE_CARD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardReaderMessage.SEE_PHONE_FOR_INSTRUCTIONS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardReaderMessage.CARD_READ_OK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CardReaderMessage.PROCESSING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$mpos$taptophone$obfuscated$CardReaderMessage = mapping;
    }
}
