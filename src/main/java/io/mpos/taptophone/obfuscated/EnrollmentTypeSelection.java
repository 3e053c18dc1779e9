/*
 * Stateless enrollment state singleton that prints as EnrollmentTypeSelection. Equals matches any
 * EnrollmentTypeSelection by type, and hashCode returns one constant, so equal objects hash alike.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class EnrollmentTypeSelection implements EnrollmentState3 {
    @NotNull
    public static final EnrollmentTypeSelection INSTANCE = new EnrollmentTypeSelection();

    @Override
    public final String toString() {
        return "EnrollmentTypeSelection";
    }

    @Override
    public final int hashCode() {
        return 452648934;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrollmentTypeSelection)) {
            return false;
        }
        return true;
    }
}
