package io.mpos.taptophone.obfuscated;

public abstract class HashUtil {
    // Adds a value to the string's hash code and scales the sum by the multiplier.
    public static int combineHash(String str, int i, int i2) {
        // Int arithmetic wraps silently on overflow, and a null str throws.
        return (str.hashCode() + i) * i2;
    }
}
