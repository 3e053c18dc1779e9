/*
 * Final class with no members; its instances carry no state.
 */
package io.mpos.taptophone.obfuscated;

public final class EmptyMarker2 {
}
