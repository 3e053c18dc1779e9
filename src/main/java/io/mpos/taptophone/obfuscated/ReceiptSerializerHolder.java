/*
 * Each serializer call returns the shared VacTransactionReceiptSerializer singleton as the
 * KSerializer for VacTransactionReceipt.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReceiptSerializerHolder {
    @NotNull
    public final KSerializer<VacTransactionReceipt> serializer() {
        return VacTransactionReceiptSerializer.INSTANCE;
    }
}
