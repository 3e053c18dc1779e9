/*
 * Returns the shared VoidRequestBodySerializer singleton, so every call yields the same
 * serializer.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VoidRequestBodySerializers {
    @NotNull
    public final KSerializer<VoidRequestBody> serializer() {
        return VoidRequestBodySerializer.INSTANCE;
    }
}
