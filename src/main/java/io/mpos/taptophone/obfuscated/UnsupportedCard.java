package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class ErrorStatus extends BaseOperation {
    /**
     * Single shared instance that adds nothing to BaseOperation.
     */
    @NotNull
    public static final ErrorStatus INSTANCE = new ErrorStatus();
}
