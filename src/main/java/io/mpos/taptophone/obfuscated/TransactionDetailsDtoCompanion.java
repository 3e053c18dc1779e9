/*
 * Returns the shared TransactionDetailsDtoSerializer instance that encodes and decodes
 * TransactionDetailsDto.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TransactionDetailsDtoCompanion {
    @NotNull
    public final KSerializer<TransactionDetailsDto> serializer() {
        return TransactionDetailsDtoSerializer.INSTANCE;
    }
}
