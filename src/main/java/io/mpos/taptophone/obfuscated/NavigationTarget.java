/*
 * Marker interface with no members; HomeNavigation is one implementing target.
 */
package io.mpos.taptophone.obfuscated;

public interface NavigationTarget {
}
