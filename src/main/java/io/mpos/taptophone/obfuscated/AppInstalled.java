/*
 * Singleton AppInstallState for the installed case, printed as AppInstalled. Any two AppInstalled
 * objects compare equal and share one fixed hash.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class AppInstalled implements AppInstallState {

    @NotNull
    public static final AppInstalled INSTANCE = new AppInstalled();

    /**
     * Private, so only INSTANCE is created.
     */
    private AppInstalled() {
    }

    public String toString() {
        return "AppInstalled";
    }

    public int hashCode() {
        return 610621983;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppInstalled)) {
            return false;
        }
        return true;
    }
}
