package io.mpos.taptophone.obfuscated;

public abstract class HashUtil {
    // Adds a value to the string's hash code and scales the sum by the multiplier.
    public static int combineHash(String text, int addend, int multiplier) {
        // Int arithmetic wraps silently on overflow, and a null text throws.
        return (text.hashCode() + addend) * multiplier;
    }
}
