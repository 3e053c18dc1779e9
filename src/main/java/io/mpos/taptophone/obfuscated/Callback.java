package io.mpos.taptophone.obfuscated;

/**
 * Interface with no members, so implementing it requires no methods.
 */
public interface Callback {
}
