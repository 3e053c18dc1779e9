/*
 * Exposes one EmptyMarker2 instance, created when the class initializes.
 */
package io.mpos.taptophone.obfuscated;

public abstract class SharedInstanceHolder {
    public static final EmptyMarker2 INSTANCE = new EmptyMarker2();
}
