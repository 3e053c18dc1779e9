/*
 * Declares an empty marker interface that has no members.
 */
package io.mpos.taptophone.obfuscated;

public interface OperationMarker {
}
