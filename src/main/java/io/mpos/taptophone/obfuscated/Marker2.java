package io.mpos.taptophone.obfuscated;

/**
 * Declares no methods, so implementing it adds only a type relationship.
 */
public interface Marker2
{
}
