/*
 * Stateless NavigationTarget singleton. It does not override equals, so comparisons fall back to
 * identity.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class HomeNavigation implements NavigationTarget {
    @NotNull
    public static final HomeNavigation INSTANCE = new HomeNavigation();
}
