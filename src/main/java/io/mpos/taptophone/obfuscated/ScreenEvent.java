/*
 * Marker interface with no methods, giving screen events a common type.
 */
package io.mpos.taptophone.obfuscated;

public interface ScreenEvent {
}
