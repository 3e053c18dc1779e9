/*
 * The not-enrolled session state. Sessions check for it by identity with INSTANCE instead of by
 * type.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

/**
 * SessionState with no fields; compare against the shared INSTANCE.
 */
public final class NotEnrolledSessionState extends SessionState {
    @NotNull
    public static final NotEnrolledSessionState INSTANCE = new NotEnrolledSessionState();
}
