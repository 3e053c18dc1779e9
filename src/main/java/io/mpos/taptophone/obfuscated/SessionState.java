/*
 * Abstract class with no members; it cannot be instantiated, only subclassed.
 */
package io.mpos.taptophone.obfuscated;

public abstract class SessionState {
}
