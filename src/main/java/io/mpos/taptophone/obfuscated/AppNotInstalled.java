/*
 * Singleton AppInstallState for the not-installed case, printed as AppNotInstalled. Any two
 * AppNotInstalled objects compare equal and share one fixed hash.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class AppNotInstalled implements AppInstallState {

    @NotNull
    public static final AppNotInstalled INSTANCE = new AppNotInstalled();

    /**
     * Private, so only INSTANCE is created.
     */
    private AppNotInstalled() {
    }

    public String toString() {
        return "AppNotInstalled";
    }

    public int hashCode() {
        return -53950174;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppNotInstalled)) {
            return false;
        }
        return true;
    }
}
