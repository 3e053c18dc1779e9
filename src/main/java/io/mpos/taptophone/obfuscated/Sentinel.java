/*
 * Empty final class with no members; SentinelHolder keeps one shared instance.
 */
package io.mpos.taptophone.obfuscated;

public final class Sentinel {
}
