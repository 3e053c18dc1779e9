/*
 * Singleton OperationMarker whose equality depends only on its type. Every ShowingWarningState
 * equals every other, all share one fixed hash code, and toString gives "ShowingWarning".
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class ShowingWarningState implements OperationMarker {
    @NotNull
    public static final ShowingWarningState INSTANCE = new ShowingWarningState();

    @Override
    public final String toString() {
        return "ShowingWarning";
    }

    @Override
    public final int hashCode() {
        return 1506895189;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails the instanceof test, so equals(null) returns false.
        if (!(other instanceof ShowingWarningState)) {
            return false;
        }
        return true;
    }
}
