/*
 * Keeps one EmptyMarker, created at class load, in a static field.
 */
package io.mpos.taptophone.obfuscated;

public abstract class EmptyHolderContainer {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
