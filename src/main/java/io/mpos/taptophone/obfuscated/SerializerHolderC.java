/*
 * Returns TransactionParametersSerializer.INSTANCE as the KSerializer for
 * TapToPhoneTransactionParameters, on every call.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderC {
    @NotNull
    public final KSerializer<TapToPhoneTransactionParameters> serializer() {
        return TransactionParametersSerializer.INSTANCE;
    }
}
