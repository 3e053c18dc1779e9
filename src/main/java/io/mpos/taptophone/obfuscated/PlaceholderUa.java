/*
 * Empty final class with no members; UaHolder keeps one shared instance of it.
 */
package io.mpos.taptophone.obfuscated;

public final class PlaceholderUa {
}
