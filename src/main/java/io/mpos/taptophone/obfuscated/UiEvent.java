/*
 * Marker interface with no members and no default methods.
 */
package io.mpos.taptophone.obfuscated;

public interface UiEvent {
}
