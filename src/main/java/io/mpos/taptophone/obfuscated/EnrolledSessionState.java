package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class StoppedState extends SessionState {

    @NotNull
    public static final StoppedState INSTANCE = new StoppedState();
}
