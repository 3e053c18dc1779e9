package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

public final class StoppedState extends ProcessState {

    @NotNull
    public static final StoppedState INSTANCE = new StoppedState();
}
