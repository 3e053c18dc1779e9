package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton event. toString returns VacTransactionSwitchToPayByLink, which differs from the
 * class name, and any two instances compare equal.
 */
public final class VacSwitchToPayByLink extends VacTransactionEvent {

    @NotNull
    public static final VacSwitchToPayByLink INSTANCE = new VacSwitchToPayByLink();

    private VacSwitchToPayByLink() {
        super();
    }

    public String toString() {
        return "VacTransactionSwitchToPayByLink";
    }

    public int hashCode() {
        return 161586986;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VacSwitchToPayByLink)) {
            return false;
        }
        return true;
    }
}
