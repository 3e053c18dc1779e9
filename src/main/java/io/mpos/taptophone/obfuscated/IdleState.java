/*
 * SessionEvent subtype with no state, exposed as one shared INSTANCE.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class IdleState extends SessionEvent {

    @NotNull
    public static final IdleState INSTANCE = new IdleState();
}
