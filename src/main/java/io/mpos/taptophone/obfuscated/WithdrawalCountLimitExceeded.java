package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance that adds nothing to BaseOperation.
 */
public final class IdleStatus extends BaseOperation {
    @NotNull
    public static final IdleStatus INSTANCE = new IdleStatus();
}
