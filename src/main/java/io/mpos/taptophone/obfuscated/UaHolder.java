/*
 * Keeps one shared PlaceholderUa instance, created when the class loads.
 */
package io.mpos.taptophone.obfuscated;

public abstract class UaHolder {
    public static final PlaceholderUa INSTANCE = new PlaceholderUa();
}
