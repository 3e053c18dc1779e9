/*
 * Final class with no members that implements StatusMarker, so an instance only satisfies that
 * type.
 */
package io.mpos.taptophone.obfuscated;

public final class NoOpCallbacks implements StatusMarker {
}
