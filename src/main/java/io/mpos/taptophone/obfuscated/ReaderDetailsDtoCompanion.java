/*
 * Exposes the serializer for ReaderDetailsDto, always the shared ReaderDetailsDtoSerializer
 * singleton.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReaderDetailsDtoCompanion {
    
    @NotNull
    public final KSerializer<ReaderDetailsDto> serializer() {
        return ReaderDetailsDtoSerializer.INSTANCE;
    }
}
