/*
 * Marker interface with no members; ProviderSetHolder is one implementor of it.
 */
package io.mpos.taptophone.obfuscated;

public interface Dependency {
}
