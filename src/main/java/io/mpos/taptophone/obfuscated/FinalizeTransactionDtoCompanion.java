/*
 * Java-side companion through which callers obtain the kotlinx.serialization serializer for
 * FinalizeTransactionDto.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FinalizeTransactionDtoCompanion {
    /**
     * Returns the shared FinalizeTransactionDtoSerializer singleton, not a per-call instance.
     */
    @NotNull
    public final KSerializer<FinalizeTransactionDto> serializer() {
        return FinalizeTransactionDtoSerializer.INSTANCE;
    }
}
