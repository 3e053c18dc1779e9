/*
 * Returns the shared GetReadersResponseSerializer singleton, so every call yields the same
 * serializer.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetReadersResponseSerializers {
    @NotNull
    public final KSerializer<GetReadersResponse> serializer() {
        return GetReadersResponseSerializer.INSTANCE;
    }
}
