/*
 * Java-side companion whose serializer() gives encoders and decoders the serializer for
 * ErrorResponseBodyDTO.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ErrorResponseBodyDTOCompanion {
    /**
     * Returns the shared ErrorResponseBodyDTOSerializer singleton, not a per-call instance.
     */
    @NotNull
    public final KSerializer<ErrorResponseBodyDTO> serializer() {
        return ErrorResponseBodyDTOSerializer.INSTANCE;
    }
}
