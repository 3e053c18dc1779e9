/*
 * Java-side companion whose serializer() supplies encoders and decoders with the serializer for
 * RegisterAndVoidRequestDto.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RegisterAndVoidRequestDtoCompanion {
    /**
     * Always returns the single RegisterAndVoidRequestDtoSerializer instance, not a new
     * serializer.
     */
    @NotNull
    public final KSerializer<RegisterAndVoidRequestDto> serializer() {
        return RegisterAndVoidRequestDtoSerializer.INSTANCE;
    }
}
