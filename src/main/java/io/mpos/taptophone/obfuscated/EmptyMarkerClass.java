/*
 * Final class with no fields, methods or declared constructors.
 */
package io.mpos.taptophone.obfuscated;

public final class EmptyMarkerClass {
}
