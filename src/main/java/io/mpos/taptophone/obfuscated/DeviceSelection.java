/*
 * Stateless enrollment state singleton that prints as DeviceSelection. Equals matches any
 * DeviceSelection by type, and hashCode returns one constant, so equal objects hash alike.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class DeviceSelection implements EnrollmentState3 {
    @NotNull
    public static final DeviceSelection INSTANCE = new DeviceSelection();

    @Override
    public final String toString() {
        return "DeviceSelection";
    }

    @Override
    public final int hashCode() {
        return -1530768146;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceSelection)) {
            return false;
        }
        return true;
    }
}
