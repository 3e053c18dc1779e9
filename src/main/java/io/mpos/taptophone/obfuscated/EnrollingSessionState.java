/*
 * The enrolling session state, a singleton like the enrolled and not-enrolled session states.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

/**
 * Has no fields; use the shared INSTANCE instead of new objects.
 */
public final class EnrollingSessionState extends SessionState {
    @NotNull
    public static final EnrollingSessionState INSTANCE = new EnrollingSessionState();
}
