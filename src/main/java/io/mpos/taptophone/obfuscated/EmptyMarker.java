package io.mpos.taptophone.obfuscated;

/**
 * EmptyHolderContainer keeps one shared instance, but more can still be created.
 */
public final class EmptyMarker {
    // Empty object with no methods or fields.
}
