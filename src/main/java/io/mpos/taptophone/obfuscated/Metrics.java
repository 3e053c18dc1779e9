/*
 * Empty interface with no methods; implementing it adds only the type.
 */
package io.mpos.taptophone.obfuscated;

public interface Metrics {
}
