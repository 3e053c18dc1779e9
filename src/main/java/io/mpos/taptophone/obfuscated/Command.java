/*
 * Marker interface with no members; CommandWrapper is one implementor that carries a payload.
 */
package io.mpos.taptophone.obfuscated;

public interface Command {
}
