/*
 * Singleton enrollment state whose equality depends only on its type. Any two
 * EnterSerialNumberState objects are equal, share one fixed hash code and print as
 * "EnterSerialNumber".
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class EnterSerialNumberState implements EnrollmentState3 {
    @NotNull
    public static final EnterSerialNumberState INSTANCE = new EnterSerialNumberState();

    @Override
    public final String toString() {
        return "EnterSerialNumber";
    }

    @Override
    public final int hashCode() {
        return 263360621;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails the instanceof test, so equals(null) returns false.
        if (!(other instanceof EnterSerialNumberState)) {
            return false;
        }
        return true;
    }
}
