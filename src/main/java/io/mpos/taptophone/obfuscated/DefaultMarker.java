/*
 * Stateless Marker implementation with nothing but an empty constructor.
 */
package io.mpos.taptophone.obfuscated;

public final class DefaultMarker
        implements Marker {
    public DefaultMarker() {
    }
}
