/*
 * The enrolled session state. Code checks for it by identity with INSTANCE.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class EnrolledSessionState extends SessionState {

    @NotNull
    public static final EnrolledSessionState INSTANCE = new EnrolledSessionState();
}
