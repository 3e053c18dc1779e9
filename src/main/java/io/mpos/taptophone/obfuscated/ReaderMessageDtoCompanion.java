/*
 * Java-side companion through which callers obtain the kotlinx.serialization serializer for
 * ReaderMessageDto.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReaderMessageDtoCompanion {
    /**
     * Always returns the single ReaderMessageDtoSerializer instance, not a new serializer.
     */
    @NotNull
    public final KSerializer<ReaderMessageDto> serializer() {
        return ReaderMessageDtoSerializer.INSTANCE;
    }
}
