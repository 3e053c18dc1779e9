/*
 * Returns the shared KicTransactionDetailsDtoSerializer singleton, so every call yields the same
 * serializer instance.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class KicTransactionDetailsDtoSerializers {
    @NotNull
    public final KSerializer<KicTransactionDetailsDto> serializer() {
        return KicTransactionDetailsDtoSerializer.INSTANCE;
    }
}
