/*
 * Stateless screen event with one shared instance. Equality holds for any DeviceSelectionFailed
 * object and hashCode is a fixed constant, so separately constructed objects still compare and
 * hash alike.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class DeviceSelectionFailed implements ScreenEvent {
    @NotNull
    public static final DeviceSelectionFailed INSTANCE = new DeviceSelectionFailed();

    @NotNull
    @Override
    public String toString() {
        return "DeviceSelectionFailed";
    }

    @Override
    public int hashCode() {
        return -1544296794;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DeviceSelectionFailed;
    }
}
