/*
 * Holds one shared Sentinel, created when this class initializes.
 */
package io.mpos.taptophone.obfuscated;

public abstract class SentinelHolder {
    public static final Sentinel INSTANCE = new Sentinel();
}
