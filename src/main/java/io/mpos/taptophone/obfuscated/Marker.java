/*
 * Empty interface with no methods, implemented by DefaultMarker.
 */
package io.mpos.taptophone.obfuscated;

public interface Marker {
}
