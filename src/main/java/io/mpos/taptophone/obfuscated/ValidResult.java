/*
 * Singleton validation outcome printed as Valid. Any two ValidResult objects compare equal and
 * share a fixed hash.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class ValidResult extends BaseValidation {

    @NotNull
    public static final ValidResult INSTANCE = new ValidResult();

    /**
     * Private, so INSTANCE is the only instance created inside this class.
     */
    private ValidResult() {
    }

    public String toString() {
        return "Valid";
    }

    public int hashCode() {
        return 127140900;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidResult)) {
            return false;
        }
        return true;
    }
}
