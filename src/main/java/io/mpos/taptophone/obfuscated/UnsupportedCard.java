/*
 * Final StatusDetailsCode subtype whose one declared member is the static INSTANCE field, created
 * once when the class loads.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class UnsupportedCard extends StatusDetailsCode {
    /**
     * Single shared instance that adds nothing to StatusDetailsCode.
     */
    @NotNull
    public static final UnsupportedCard INSTANCE = new UnsupportedCard();
}
