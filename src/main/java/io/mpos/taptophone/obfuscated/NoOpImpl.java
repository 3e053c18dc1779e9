package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class NoOpImpl implements Marker2 {

    /**
     * The single stateless NoOpImpl instance. It adds no members of its own.
     */
    @NotNull
    public static final NoOpImpl INSTANCE = new NoOpImpl();
}
