/*
 * Stateless SessionEvent subtype, available only as its shared INSTANCE.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class ErrorState2 extends SessionEvent {
    @NotNull
    public static final ErrorState2 INSTANCE = new ErrorState2();
}
