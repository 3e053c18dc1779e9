/*
 * Keeps one EmptyHolder, created at class load, in a static field.
 */
package io.mpos.taptophone.obfuscated;

public abstract class SharedHolder {
   public static final EmptyHolder INSTANCE = new EmptyHolder();
}
