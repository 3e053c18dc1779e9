/*
 * Stateless operation marker reached through INSTANCE. Equality depends only on the runtime type,
 * so any two Checking objects compare equal and share one constant hash code.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class Checking implements OperationMarker {
    @NotNull
    public static final Checking INSTANCE = new Checking();

    @Override
    public final String toString() {
        return "Checking";
    }

    @Override
    public final int hashCode() {
        return 538210712;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Checking)) {
            return false;
        }
        return true;
    }
}
