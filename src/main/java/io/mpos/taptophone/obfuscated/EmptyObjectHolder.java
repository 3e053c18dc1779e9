/*
 * Holds one shared instance of itself, created at class load, and has no other members.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class EmptyObjectHolder {
    @NotNull
    public static final EmptyObjectHolder INSTANCE = new EmptyObjectHolder();
}
