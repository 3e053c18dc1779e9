/*
 * Singleton enrollment marker whose toString gives Loading. Equality is by type, and hashCode is a
 * fixed constant, so any instance hashes alike.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class LoadingState implements EnrollmentMarker {
    @NotNull
    public static final LoadingState INSTANCE = new LoadingState();

    @NotNull
    @Override
    public String toString() {
        return "Loading";
    }

    @Override
    public int hashCode() {
        return 1330346090;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoadingState;
    }
}
