/*
 * Final class with no members, used as the type of SharedHolder.INSTANCE.
 */
package io.mpos.taptophone.obfuscated;

public final class EmptyHolder {
}
