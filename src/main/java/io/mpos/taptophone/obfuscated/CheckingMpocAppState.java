/*
 * Stateless enrollment state that prints as CheckingMpocApp. Equals accepts any
 * CheckingMpocAppState and hashCode returns one constant, so equal objects hash alike as the
 * equals contract requires.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class CheckingMpocAppState implements EnrollmentState3 {
    @NotNull
    public static final CheckingMpocAppState INSTANCE = new CheckingMpocAppState();

    @Override
    public final String toString() {
        return "CheckingMpocApp";
    }

    @Override
    public final int hashCode() {
        return -2106765880;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckingMpocAppState)) {
            return false;
        }
        return true;
    }
}
