/*
 * Interface with no members, declaring no methods to implement.
 */
package io.mpos.taptophone.obfuscated;

public interface MarkerInterface {
}
