/*
 * Stateless enrollment state singleton that prints as Enrolling. Equals matches any EnrollingState
 * by type, and hashCode returns one constant, so equal objects hash alike.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class EnrollingState implements EnrollmentState2 {
    @NotNull
    public static final EnrollingState INSTANCE = new EnrollingState();

    @Override
    public final String toString() {
        return "Enrolling";
    }

    @Override
    public final int hashCode() {
        return 866115415;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrollingState)) {
            return false;
        }
        return true;
    }
}
