/*
 * Stateless enrollment state singleton that prints as MpocKernelAppAlreadyEnrolledClearRequired.
 * Equals matches any instance of this type, and hashCode returns one constant, so equal objects
 * hash alike.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class MpocKernelAppAlreadyEnrolledClearRequired implements EnrollmentState2 {
    @NotNull
    public static final MpocKernelAppAlreadyEnrolledClearRequired INSTANCE = new MpocKernelAppAlreadyEnrolledClearRequired();

    @Override
    public final String toString() {
        return "MpocKernelAppAlreadyEnrolledClearRequired";
    }

    @Override
    public final int hashCode() {
        return -1034272777;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MpocKernelAppAlreadyEnrolledClearRequired)) {
            return false;
        }
        return true;
    }
}
